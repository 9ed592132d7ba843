package storage;

/**
 * Where a Storable is stored once it is created.
 */
public interface StorageDevice {
}
