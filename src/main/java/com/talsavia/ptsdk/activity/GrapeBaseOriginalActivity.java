/*
 * Adds nothing itself; GrapeFullBaseOriginalActivity builds its full-screen window on it.
 */
package com.talsavia.ptsdk.activity;

public class GrapeBaseOriginalActivity extends GrapeBaseActivity {
}
