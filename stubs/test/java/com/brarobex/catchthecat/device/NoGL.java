// Stands in for the phone's OpenGL ES: a GL20, and the GL10 that the renderer callbacks take,
// that draws nothing. Objects are created with name 1, and shaders compile and link.
package com.brarobex.catchthecat.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

final class NoGL {

	static final Object GL = Proxy.newProxyInstance(NoGL.class.getClassLoader(),
			new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
				String name = method.getName();
				Class<?> type = method.getReturnType();
				// Every shader or program parameter that is queried reads 1, where real OpenGL ES
				// reports each one separately.
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					((IntBuffer) args[2]).put(0, 1);
				if (type == int.class)
					return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
				if (type == String.class)
					return "OpenGL ES 2.0 NoGL";
				if (type == boolean.class)
					return false;
				if (type == float.class)
					return 0f;
				if (type == long.class)
					return 0L;
				return null;
			});

	private NoGL() {
	}
}
