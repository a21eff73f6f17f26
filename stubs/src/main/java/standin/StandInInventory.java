// Stand-in Minecraft server (not a real one): a chest view or a player's own inventory.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String title;
	private final InventoryHolder holder;

	StandInInventory(InventoryHolder holder, int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
		this.holder = holder;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public InventoryHolder getHolder() {
		return holder;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item == null ? null : item.clone();
	}

	/**
	 * Tops up similar stacks to 64 first, then fills empty slots; what does not fit is returned.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			// A null element fails here with NullPointerException; a server checks first and
			// throws IllegalArgumentException.
			int amount = add[i].getAmount();
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (add[i].isSimilar(items[slot])) {
					amount -= fill(slot, amount);
				}
			}
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (items[slot] == null) {
					items[slot] = rest(add[i], 0);
					amount -= fill(slot, amount);
				}
			}
			if (amount > 0) {
				left.put(i, rest(add[i], amount));
			}
		}
		return left;
	}

	private int fill(int slot, int amount) {
		// Caps a slot at the item's own limit only; a server also caps it at the inventory's
		// maximum stack size.
		int moved = Math.max(0, Math.min(amount, items[slot].getMaxStackSize() - items[slot].getAmount()));
		items[slot].setAmount(items[slot].getAmount() + moved);
		return moved;
	}

	private static ItemStack rest(ItemStack item, int amount) {
		ItemStack rest = item.clone();
		rest.setAmount(amount);
		return rest;
	}

	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			int amount = remove[i].getAmount();
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (remove[i].isSimilar(items[slot])) {
					int taken = Math.min(amount, items[slot].getAmount());
					items[slot].setAmount(items[slot].getAmount() - taken);
					amount -= taken;
					if (items[slot].getAmount() == 0) {
						items[slot] = null;
					}
				}
			}
			if (amount > 0) {
				left.put(i, rest(remove[i], amount));
			}
		}
		return left;
	}

	@Override
	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack stack : items) {
			if (item.isSimilar(stack)) {
				found += stack.getAmount();
			}
		}
		return found >= amount;
	}
}
