/*
 * Extends flint and steel so that, on the server, a click beside a diamond-block frame fills the
 * frame with portal blocks instead of lighting fire. useOn takes the block next to the clicked
 * face as the ignition point and asks tryCreatePortal for the X axis, then the Z axis.
 * tryCreatePortal scans every 4×5 box that could contain that point, has checkFrame validate each
 * one, and fills the 2×3 interior of the first match. When no frame matches, or on the client, the
 * click falls through to ordinary flint-and-steel behaviour.
 */
package dorrilin.adaptability.item;

import dorrilin.adaptability.block.AdaptabilityBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * 钻石打火石
 * 可以点燃钻石方块创建 4×5 传送门
 */
public class DiamondFlintAndSteelItem extends FlintAndSteelItem {

    public DiamondFlintAndSteelItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        Direction clickedFace = context.getClickedFace();
        // The ignition point is the block next to the clicked face, where ordinary fire would go.
        BlockPos firePos = clickedPos.relative(clickedFace);
        ItemStack stack = context.getItemInHand();

        // 只在服务端执行
        if (!level.isClientSide) {
            // 检查是否可以创建传送门
            // 按方向尝试：先 X 轴，再 Z 轴
            for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
                // X is tried first, so a point that lies inside valid frames on both axes gets the
                // X-axis portal.
                if (tryCreatePortal(level, firePos, axis)) {
                    // 播放打火石点火的音效
                    level.playSound(null, firePos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    if (player != null) {
                        // 消耗使用手中物品的耐久
                        EquipmentSlot slot = context.getHand() == InteractionHand.MAIN_HAND ?
                                EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                        // The slot comes from the hand so that hurtAndBreak can report a break on
                        // the right slot. One point of durability is spent per portal lit.
                        stack.hurtAndBreak(1, player, slot);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }

        // Reached when no frame matched, or on the client; the parent then handles the click as
        // plain flint and steel.
        return super.useOn(context);
    }

    /**
     * 尝试创建传送门（只尝试指定方向）
     */
    private boolean tryCreatePortal(Level level, BlockPos firePos, Direction.Axis axis) {
        // 在点火位置周围寻找有效的 4×5 钻石方块框架
        BlockPos bottomLeft = null;

        // 尝试所有可能的偏移位置（内部尺寸 2×3，外框 4×5）
        for (int horizontalOffset = -3; horizontalOffset <= 0; horizontalOffset++) {
            // Offsets of -3..0 across and -4..0 up cover every bottom-left corner whose 4×5 box
            // still contains firePos, and the first valid corner in this order wins. For example,
            // with firePos on the lowest-left interior block, the match is found at offsets (-1,
            // -1).
            for (int verticalOffset = -4; verticalOffset <= 0; verticalOffset++) {
                BlockPos testBottomLeft;
                if (axis == Direction.Axis.X) {
                    // 向 X 轴方向偏移
                    testBottomLeft = firePos.offset(horizontalOffset, verticalOffset, 0);
                } else {
                    // 向 Z 轴方向偏移
                    testBottomLeft = firePos.offset(0, verticalOffset, horizontalOffset);
                }

                if (checkFrame(level, testBottomLeft, axis)) {
                    bottomLeft = testBottomLeft;
                    break;
                }
            }
            // The inner break leaves only the vertical loop, so this second check is what stops
            // the horizontal one.
            if (bottomLeft != null) {
                break;
            }
        }

        // This fills the 2 × 3 interior (w 1..2, h 1..3), six blocks in all. UPDATE_ALL updates
        // neighbours and sends the change to clients.
        if (bottomLeft != null) {
            // 创建传送门
            for (int w = 1; w <= 2; w++) {
                for (int h = 1; h <= 3; h++) {
                    BlockPos portalPos;
                    if (axis == Direction.Axis.X) {
                        portalPos = bottomLeft.offset(w, h, 0);
                    } else {
                        portalPos = bottomLeft.offset(0, h, w);
                    }
                    level.setBlock(portalPos,
                            AdaptabilityBlocks.DIAMOND_PORTAL.get().defaultBlockState(),
                            Block.UPDATE_ALL);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * 检查 4×5 钻石方块框架
     * @param level 世界
     * @param bottomLeft 左下角位置（框架最外围角落）
     * @param axis 传送门朝向
     */
    private boolean checkFrame(Level level, BlockPos bottomLeft, Direction.Axis axis) {
        // 外框是 4×5，内部是 2×3
        for (int w = 0; w <= 3; w++) {
            for (int h = 0; h <= 4; h++) {
                // Corners count as frame. All 14 border positions of the 20 in the box must be
                // diamond blocks, which leaves the 6 interior positions.
                boolean isFrame = (w == 0 || w == 3 || h == 0 || h == 4);
                BlockPos checkPos;

                if (axis == Direction.Axis.X) {
                    checkPos = bottomLeft.offset(w, h, 0);
                } else {
                    checkPos = bottomLeft.offset(0, h, w);
                }

                if (isFrame) {
                    // 框架必须是钻石方块
                    if (!level.getBlockState(checkPos).is(Blocks.DIAMOND_BLOCK)) {
                        return false;
                    }
                } else {
                    // 内部必须是空气或已有传送门方块
                    if (!level.getBlockState(checkPos).isAir() &&
                            !level.getBlockState(checkPos).is(AdaptabilityBlocks.DIAMOND_PORTAL.get())) {
                        // Interior blocks that are already portal blocks pass, so lighting a
                        // complete portal again succeeds and refills it, and it still costs
                        // durability.
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
