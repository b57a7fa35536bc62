// Stand-in, not Minecraft's real Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();
    public Merchant merchant;
    public Component screenTitle;

    public Player(Level level) { super(null, level); }

    /**
     * Only stored here; Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }

    public void trade(int offer) { merchant.notifyTrade(merchant.getOffers().get(offer)); }

    public void closeContainer() {
        merchant.setTradingPlayer(null);
        merchant = null;
    }
}
