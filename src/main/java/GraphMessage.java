/**
 * Callback interface with one method, signalling that a range changed.
 */
public interface GraphMessage{
	public void msgRangeChanged();
	
}
