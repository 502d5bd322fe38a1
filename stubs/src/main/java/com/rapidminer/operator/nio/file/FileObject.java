// Stand-in for RapidMiner Studio's FileObject (host), not the real class.
package com.rapidminer.operator.nio.file;

import com.rapidminer.operator.IOObject;

import java.io.File;

public class FileObject implements IOObject {

	private final File file;

	public FileObject(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
