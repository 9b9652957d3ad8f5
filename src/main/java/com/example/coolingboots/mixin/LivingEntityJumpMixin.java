/*
 * After the injected method finishes, a player whose feet slot holds a CoolingBootsItem has its
 * vertical velocity multiplied by 1.33, while horizontal velocity is kept as it was.
 */
package com.example.coolingboots.mixin;

import com.example.coolingboots.CoolingBootsItem;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Boosts the jump of players wearing cooling boots at the end of LivingEntity.jump. */
@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {

    /**
     * With require = 0, the mixin still applies without error if no injection point matches; the
     * jump is then simply not boosted.
     */
    @Inject(method = "method_6043", at = @At("TAIL"), require = 0)
    private void coolingboots$boostJump(CallbackInfo ci) {
        boostCoolingBootsJump();
    }

    private void boostCoolingBootsJump() {
        if (!((Object) this instanceof class_1657 player)) return;

        class_1799 feet = player.method_6118(class_1304.field_6166);
        if (!(feet.method_7909() instanceof CoolingBootsItem)) return;

        class_243 v = player.method_18798();
        // Uses the current upward speed when above 0.01, otherwise falls back to 0.42; for example
        // 0.42 becomes 0.5586.
        double baseJump = v.field_1351 > 0.01 ? v.field_1351 : 0.42D;
        player.method_18800(v.field_1352, baseJump * 1.33D, v.field_1350);
    }
}
