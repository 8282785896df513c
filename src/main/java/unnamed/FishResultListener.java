/*
 * Two callbacks: onSelected receives a DataPacket and onConfirm takes no arguments.
 */
package unnamed;

public interface FishResultListener
{
    void onSelected(DataPacket packet);
    
    void onConfirm();
}
