/*
 * Pairs a permission name with whether it was granted; both fixed once built.
 */
package unnamed;

public class Permission
{
	private String name;
	private boolean granted;

	public Permission(String name, boolean granted)
	{
		this.name = name;
		this.granted = granted;
	}

	public boolean isGranted()
	{
		return granted;
	}

	public String getName()
	{
		return name;
	}
}
