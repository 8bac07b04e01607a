/*
 * Client-side entry point whose only work is writing one log line through the main class's shared
 * logger.
 */
package zenmelia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ChaosTempestRelicsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ChaosTempestRelics.LOGGER.info("Chaos Tempest Relics Mod Client Initializer loaded.");
	}
}
