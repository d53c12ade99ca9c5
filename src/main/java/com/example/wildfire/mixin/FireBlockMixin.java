package com.example.wildfire.mixin;

import com.example.wildfire.config.WildfireConfig;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2358.class)
public class FireBlockMixin {

    // 🚪 GATE: "CAN FIRE CONSIDER THIS BLOCK TO BE BURNABLE?"
    //
    // Expands the gate from "which blocks are flammable?" (base game)
    // to "which blocks are wildfire candidates?" (wildfire mod's definition of burnable).
    // When spreadToAnyBlock is ON, fire can target any block except the ones
    // excluded by isWildfireCandidate().
    @Inject(
            method = "isFlammable(Lnet/minecraft/block/BlockState;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void wildfire$isFlammable(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        WildfireConfig config = WildfireConfig.get();

        // This only ever forces true. Otherwise the method runs as normal.
        if (config.spreadToAnyBlock && isWildfireCandidate(state)) {
            cir.setReturnValue(true);
        }
    }

    // 🎲 SPREAD CHANCE: "HOW EASILY DOES FIRE JUMP TO THIS BLOCK?"
    //
    // When spreadToAnyBlock is ON, every wildfire candidate gets a spread chance
    // of 80, scaled by the Fire Speed Multiplier (1x-50x) and doubled by Fast Fire Jump.
    // Normal behavior remains when all toggles are OFF and the multiplier is 1x.
    @Inject(
            method = "getSpreadChance(Lnet/minecraft/block/BlockState;)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private void wildfire$getSpreadChance(class_2680 state, CallbackInfoReturnable<Integer> cir) {
        WildfireConfig config = WildfireConfig.get();

        // Every hook uses the same candidate check, so excluding a block removes it from all
        // three.
        if (!isWildfireCandidate(state)) return;

        if (config.spreadToAnyBlock) {
            // Clamped again because the field is public and can be set to any value between
            // normalizations.
            int multiplier = WildfireConfig.clampMultiplier(config.fireSpeedMultiplier);
            // Ranges from 80 at 1x to 4000 at 50x, and to 8000 with Fast Fire Jump. With
            // spreadToAnyBlock OFF, the multiplier and Fast Fire Jump leave spread chance
            // unchanged.
            int spreadChance = 80 * multiplier;
            if (config.fastFireJump) {
                spreadChance *= 2;
            }
            cir.setReturnValue(spreadChance);
        }
    }

    // 🎲 BURN CHANCE: "HOW FAST DOES FIRE BURN UP ITS FUEL?"
    //
    // Two branches for wildfire candidates:
    //   • burnAnyBlock=true  → burn chance 40 × multiplier.
    //   • spreadToAnyBlock=true (but burnAnyBlock=false) → burn chance 5 × multiplier.
    //
    // Fast Fire Jump doubles either value.
    @Inject(
            method = "getBurnChance(Lnet/minecraft/block/BlockState;)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private void wildfire$getBurnChance(class_2680 state, CallbackInfoReturnable<Integer> cir) {
        WildfireConfig config = WildfireConfig.get();

        if (!isWildfireCandidate(state)) return;

        int multiplier = WildfireConfig.clampMultiplier(config.fireSpeedMultiplier);

        // burnAnyBlock wins when both toggles are ON. The return stops the lower branch from
        // applying.
        if (config.burnAnyBlock) {
            // From 40 at 1x to 2000 at 50x, and to 4000 with Fast Fire Jump.
            int burnChance = 40 * multiplier;
            if (config.fastFireJump) {
                burnChance *= 2;
            }
            cir.setReturnValue(burnChance);
            return;
        }

        if (config.spreadToAnyBlock) {
            // From 5 at 1x to 250 at 50x, and to 500 with Fast Fire Jump.
            int burnChance = 5 * multiplier;
            if (config.fastFireJump) {
                burnChance *= 2;
            }
            cir.setReturnValue(burnChance);
        }
    }

    // ⏱️ EXTRA SPEED: "HOW OFTEN DOES FIRE GET SCHEDULED TICK UPDATES?"
    //
    // Before fire's scheduled tick runs, we schedule the next one sooner:
    // 10 ticks with Fast Fire Jump, otherwise 30, divided by the multiplier
    // (never less than 1 tick). The game keeps one tick per block and position,
    // so fire's own later tick is then ignored. This only happens when Fast
    // Fire Jump is ON or the multiplier is above 1x.
    @Inject(
            method = "scheduledTick",
            at = @At("HEAD")
    )
    private void wildfire$scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        WildfireConfig config = WildfireConfig.get();
        int multiplier = WildfireConfig.clampMultiplier(config.fireSpeedMultiplier);

        // Not cancellable, so the normal scheduled tick still runs after this.
        if (config.fastFireJump || multiplier > 1) {
            int baseDelay = config.fastFireJump ? 10 : 30;
            // Integer division, so 30 / 4 is 7, and 10 / 50 is 0, which is raised to 1.
            int delay = Math.max(1, baseDelay / multiplier);
            // The cast through Object is needed because the mixin class is not declared as the
            // target type. At runtime this is the target.
            world.method_39279(pos, (class_2358) (Object) this, delay);
        }
    }

    // 🔍 WILDFIRE CANDIDATE CHECK: "CAN WILDFIRE EVEN TARGET THIS BLOCK?"
    //
    // Air and the blocks listed below are NEVER candidates.
    // Everything else is a candidate.
    private static boolean isWildfireCandidate(class_2680 state) {
        // Air is rejected first. After that, any match below excludes the block, so the order of
        // the checks does not matter.
        if (state.method_26215()) return false;

        if (state.method_27852(class_2246.field_10036)) return false;
        if (state.method_27852(class_2246.field_22089)) return false;
        if (state.method_27852(class_2246.field_10382)) return false;
        if (state.method_27852(class_2246.field_10164)) return false;
        if (state.method_27852(class_2246.field_9987)) return false;
        if (state.method_27852(class_2246.field_10499)) return false;
        if (state.method_27852(class_2246.field_10540)) return false;
        if (state.method_27852(class_2246.field_22423)) return false;
        if (state.method_27852(class_2246.field_10398)) return false;
        if (state.method_27852(class_2246.field_10027)) return false;
        if (state.method_27852(class_2246.field_10316)) return false;
        if (state.method_27852(class_2246.field_10525)) return false;
        if (state.method_27852(class_2246.field_10395)) return false;
        if (state.method_27852(class_2246.field_10263)) return false;
        if (state.method_27852(class_2246.field_10465)) return false;
        if (state.method_27852(class_2246.field_16540)) return false;
        if (state.method_27852(class_2246.field_10369)) return false;

        return true;
    }
}
