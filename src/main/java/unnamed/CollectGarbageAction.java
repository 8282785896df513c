/*
 * Clears the exchange form it was built with, then asks the runtime to collect garbage.
 */
package unnamed;

final class CollectGarbageAction implements Action
{
   private final DinaExchangeForm store;

    CollectGarbageAction(DinaExchangeForm store) {
      this.store = store;
   }

   public final void run() {
      this.store.clear();
      System.gc();
   }
}
