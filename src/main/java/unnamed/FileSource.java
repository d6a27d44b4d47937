/*
 * Wraps a File as the model of a Source, adding nothing more.
 */
package unnamed;

import java.io.File;

public class FileSource extends Source<File>
{
	public FileSource(File model)
	{
		super(model);
	}
}
