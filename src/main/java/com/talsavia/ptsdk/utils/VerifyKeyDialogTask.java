/*
 * Runnable that shows an alert titled with SystemUtils.verifyKey. Its message is the
 * buildSignedToken result for that key parsed as an int, and a non-numeric key makes
 * Integer.valueOf throw.
 */
package com.talsavia.ptsdk.utils;

import android.app.AlertDialog;

import com.talsavia.ptsdk.common.app.AppHolder;

class VerifyKeyDialogTask implements Runnable{

	@Override
	public void run() {
		new AlertDialog.Builder(AppHolder.activity)  
		.setTitle("葡萄验证密钥:" + SystemUtils.verifyKey)
		.setPositiveButton("确定", null)  
		.setMessage(SystemUtils.buildSignedToken(Integer.valueOf(SystemUtils.verifyKey).intValue()))  
		.create()
		.show();  
	}
	
}
