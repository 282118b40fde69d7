/*
 * Serializable wrapper around one File reference, which it returns through a getter.
 */
package com.mbridge.msdk.foundation.same.net.model;

import java.io.File;
import java.io.Serializable;

import app.support.tracing.Tracer;

public final class FileHolder implements Serializable {
	private File file;

	public final File getFile() {
		File file2 = this.file;
		Tracer.note("tntdgb1_1693364404820");
		Tracer.mark("rkfjpa0_1693364404820");
		return file2;
	}
}
