/**
 * Receives Storage's integer text modes and turns them into user feedback.
 */
public interface StorageListener
{
    public void setText(int mode);

}
