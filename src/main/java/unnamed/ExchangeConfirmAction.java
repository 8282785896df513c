/*
 * Sends a packet built from id 1 and the stored value, closes the store of the owning
 * ExchangeDinaAction, then shows a notice.
 */
package unnamed;

final class ExchangeConfirmAction implements Action
{
	private final ExchangeDinaAction owner;
	
	private final int value;
	
	ExchangeConfirmAction(final ExchangeDinaAction owner, final int value)
	{
		this.owner = owner;
		this.value = value;
	}
	
	public final void run()
	{
		final PacketSender sender = PacketSender.getInstance();
		
        sender.sendIdValue(1, this.value);
		
        ExchangeDinaAction.getStore(this.owner).close();
		main.Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.mobilegames.example");
	}
}
