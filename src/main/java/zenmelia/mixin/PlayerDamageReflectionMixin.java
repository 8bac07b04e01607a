/*
 * Hooks the start of damage handling on class_1657 so that, when the stack in chestSlot matches
 * the relic item, the entity in source.method_5529() takes twice the incoming amount. The static
 * reflecting flag keeps this from recursing, and the original damage still goes ahead.
 */
package zenmelia.mixin;

import zenmelia.ChaosTempestRelics;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerDamageReflectionMixin {
	/**
	 * Static, so one flag is shared by every instance; it guards the nested damage call below.
	 */
	private static boolean reflecting;
	
	/**
	 * Injecting at HEAD without cancelling means the wearer still takes the full hit.
	 */
	@Inject(method = "damage", at = @At("HEAD"))
	private void reflectDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1657 player = (class_1657) (Object) this;
		
		class_1799 chestSlot = player.method_6118(class_1304.field_6174);
		
		if (!chestSlot.method_7960() && chestSlot.method_31574(ChaosTempestRelics.CHAOS_TEMPEST_RELICS_ITEM)) {
			// Skips sources with no entity, the player's own hits and hits dealt while reflecting,
			// so nothing reflects onto the wearer or back and forth between two wearers.
			if (!reflecting && source.method_5529() != null && source.method_5529() != player) {
				
				// For example, an incoming amount of 5.0 reflects 10.0.
				float reflectedDamage = amount * 2.0F;
				
				// Set before the nested call, so a second wearer hit by the reflection does not
				// reflect again.
				reflecting = true;
				source.method_5529().method_64397(world, world.method_48963().method_48818(player), reflectedDamage);
				reflecting = false;
				
				// Runs once per reflection, after the flag is cleared.
				world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14663, class_3419.field_15248, 0.8f, 1.2f);
			}
		}
	}
}
