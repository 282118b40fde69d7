/*
 * Downloads one URL into a file. readResponseBody streams the response into a sibling ".tmp" file
 * and reports progress after each chunk. parseResponse then checks for cancellation and a
 * non-empty temp file, and renames the temp file onto the target. A target that already matches
 * the announced length skips the transfer.
 */
package com.mbridge.msdk.foundation.same.net.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.ResponseDelivery;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.response.HttpResponse;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.HeaderUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

import app.support.tracing.Tracer;

public class FileDownloadRequest extends Request<Void> {
	private static final String TAG = FileDownloadRequest.class.getSimpleName();
	private File target;
	private File tempFile;

	@Override
	public final int getType() {
		Tracer.note("lmdmzb1_1693364405258");
		Tracer.tick("towoid3_1693364405258");
		return 1;
	}

	public FileDownloadRequest(File file, String url) {
		super(0, url);
		this.target = file;
		// For a target "/d/x.zip" the temp file is "/d/x.zip.tmp".
		this.tempFile = new File(file + ".tmp");
	}

	@Override
	public final byte[] readResponseBody(HttpResponse httpResponse, ResponseDelivery delivery) throws IOException {
		long total;
		Tracer.touch("cdqsoc2_1693364405258");
		Tracer.touch("qwaftc2_1693364405258");
		// A missing Content-Length gives total 0. Progress is then reported with total 0, and the
		// already-complete shortcut is skipped.
		String header = HeaderUtils.getHeader(httpResponse.getHeaders(), "Content-Length");
		if (!TextUtils.isEmpty(header)) {
			total = Long.valueOf(header).longValue();
		} else {
			total = 0;
		}
		if (total <= 0) {
			Logger.warn(TAG, "Response doesn't present Content-Length!");
		}
		if (total > 0 && this.target.length() == total) {
			// Already complete: moved to the temp file so that parseResponse renames it back
			this.target.renameTo(this.tempFile);
			delivery.postProgress(this, total, total);
			return null;
		}
		RandomAccessFile randomAccessFile = new RandomAccessFile(this.tempFile.getAbsolutePath(), "rw");
		// Truncates any earlier partial temp file, so each download rewrites it from the start
		// rather than appending.
		randomAccessFile.setLength(0);
		InputStream inputStream = null;
		try {
			inputStream = httpResponse.getContent();
			// Decompresses only when the headers declare gzip and the stream is not already
			// unwrapped.
			if (HeaderUtils.isGzip(httpResponse.getHeaders()) && !(inputStream instanceof GZIPInputStream)) {
				inputStream = new GZIPInputStream(inputStream);
			}
			// Each read returns at most 6144 bytes. For a 10000-byte body read in full chunks,
			// progress arrives as (10000, 6144) and then (10000, 10000).
			byte[] buffer = new byte[6144];
			long downloaded = 0;
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1) {
					break;
				}
				randomAccessFile.write(buffer, 0, read);
				downloaded += (long) read;
				delivery.postProgress(this, total, downloaded);
				// Cancellation is checked after each chunk is written. The partial temp file is
				// left in place, and parseResponse later reports error -2 for it.
				if (isCanceled()) {
					delivery.postCancel(this);
					break;
				}
			}
		} catch (Throwable th) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e2) {
					Logger.error(TAG, e2.getMessage());
				}
			}
			randomAccessFile.close();
			throw th;
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e) {
				Logger.error(TAG, e.getMessage());
			}
		}
		randomAccessFile.close();
		return null;
	}

	@Override
	public final Result<Void> parseResponse(NetworkResponse response) {
		Tracer.mark("uzelia0_1693364405258");
		Tracer.mark("eylksa0_1693364405258");
		if (isCanceled()) {
			return Result.error(new RequestError(-2, response));
		}
		// An unreadable or empty temp file becomes error 4 rather than an empty success.
		if (!this.tempFile.canRead() || this.tempFile.length() <= 0) {
			return Result.error(new RequestError(4, response));
		}
		// Success requires the rename to the target path to succeed, and a failed rename also
		// gives error 4.
		if (this.tempFile.renameTo(this.target)) {
			return Result.success(null, response);
		}
		return Result.error(new RequestError(4, response));
	}
}
