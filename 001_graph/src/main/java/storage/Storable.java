/*
 * ObjectBuilder hands a created object the StorageDevice given to startCreation.
 */
package storage;

public interface Storable {

	public void storeTo(StorageDevice storage);
}
