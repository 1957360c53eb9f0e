/*
 * Registers the /adaptability command tree, which changes a player's own DamageData attachment on
 * the server and mirrors each change to that player's client. on, off and list are open to any
 * player, while clear, set_all_rounds and fill_debug require permission level 2. Each branch
 * resolves the executing player with getPlayerOrException, so running it from a non-player source
 * fails the command. After changing data, a branch sends either a DamageHistoryPacket with the
 * whole data or a DamageClearPacket, keeping the client copy in step.
 */
package dorrilin.adaptability.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import dorrilin.adaptability.AdaptabilityAttachments;
import dorrilin.adaptability.AdaptabilityConfig;
import dorrilin.adaptability.DamageData;
import dorrilin.adaptability.network.DamageClearPacket;
import dorrilin.adaptability.network.DamageHistoryPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.TieredItem;

public class AdaptabilityCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("adaptability")
                .then(Commands.literal("on").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
                    // The history is untouched; the whole data object is resent so the client sees
                    // the new enabled flag.
                    data.setEnabled(true);
                    player.connection.send(new DamageHistoryPacket(data, false));
                    context.getSource().sendSuccess(() -> Component.literal("§a适应性已开启"), false);
                    return 1;
                }))
                .then(Commands.literal("off").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
                    data.setEnabled(false);
                    player.connection.send(new DamageHistoryPacket(data, false));
                    context.getSource().sendSuccess(() -> Component.literal("§c适应性已关闭"), false);
                    return 1;
                }))
                .then(Commands.literal("list").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // Unlike the other branches this passes true as the packet's second argument
                    // and sends no chat feedback.
                    player.connection.send(new DamageHistoryPacket(player.getData(AdaptabilityAttachments.DAMAGE_HISTORY), true));
                    return 1;
                }))
                .then(Commands.literal("clear").requires(s -> s.hasPermission(2)).executes(context -> {
                    ServerPlayer p = context.getSource().getPlayerOrException();
                    // Empties the server-side history map in place; the client is told through
                    // DamageClearPacket rather than a full resend.
                    p.getData(AdaptabilityAttachments.DAMAGE_HISTORY).getHistory().clear();
                    p.connection.send(new DamageClearPacket());
                    // true broadcasts the feedback to other operators, as every admin branch does,
                    // while on and off pass false.
                    context.getSource().sendSuccess(() -> Component.literal("§e已清除所有适应性数据"), true);
                    return 1;
                }))
                .then(Commands.literal("set_all_rounds").requires(s -> s.hasPermission(2))
                        .then(Commands.argument("rounds", IntegerArgumentType.integer(0, 100))
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    int rounds = IntegerArgumentType.getInteger(context, "rounds");
                                    DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
                                    // Only records already in the history change; each count
                                    // resets to 0, so progress toward the next round starts over.
                                    data.getHistory().forEach((k, v) -> {
                                        v.rounds = rounds;
                                        v.count = 0;
                                    });
                                    player.connection.send(new DamageHistoryPacket(data, false));
                                    context.getSource().sendSuccess(() -> Component.literal("§a所有适应性等级已设为: " + rounds), true);
                                    return 1;
                                })))
                .then(Commands.literal("fill_debug").requires(s -> s.hasPermission(2)).executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
                    int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();

                    player.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).holders().forEach(holder -> {
                        String id = holder.key().location().toString();
                        // Checks run in order, so a type that is witch-resistant or has "magic" in
                        // its id is filed as magic even if it is also an explosion; anything
                        // matching neither tag test lands in environment.
                        if (holder.is(DamageTypeTags.WITCH_RESISTANT_TO) || id.contains("magic")) {
                            fillRecord(data, "magic:" + id, maxRounds);
                        } else if (holder.is(DamageTypeTags.IS_EXPLOSION)) {
                            fillRecord(data, "explosion:" + id, maxRounds);
                        } else {
                            fillRecord(data, "environment:" + id, maxRounds);
                        }
                    });

                    BuiltInRegistries.ENTITY_TYPE.holders().forEach(holder -> {
                        String id = holder.key().location().toString();
                        // Every non-MISC entity type counts as an entity source; among MISC types
                        // only ids containing arrow, bullet or projectile are kept and the rest
                        // are skipped.
                        if (holder.value().getCategory() != MobCategory.MISC) {
                            fillRecord(data, "entity:" + id, maxRounds);
                        } else if (id.contains("arrow") || id.contains("bullet") || id.contains("projectile")) {
                            fillRecord(data, "projectile:" + id, maxRounds);
                        }
                    });

                    BuiltInRegistries.ITEM.holders().forEach(holder -> {
                        // Every TieredItem, which covers tools as well as swords, is filed under
                        // weapon, e.g. "weapon:minecraft:iron_sword".
                        if (holder.value() instanceof TieredItem) {
                            fillRecord(data, "weapon:" + holder.key().location(), maxRounds);
                        }
                    });

                    player.connection.send(new DamageHistoryPacket(data, false));
                    context.getSource().sendSuccess(() -> Component.literal("§aDebug 数据填充完成"), true);
                    return 1;
                })));
    }

    /**
     * Sets the record getRecord returns for key to the configured maximum rounds with count 0,
     * which the screen shows as fully adapted.
     */
    private static void fillRecord(DamageData data, String key, int maxRounds) {
        DamageData.DamageRecord record = data.getRecord(key);
        record.rounds = maxRounds;
        record.count = 0;
    }
}
