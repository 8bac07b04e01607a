/*
 * Entry point that, on initialization, builds one registry key from the mod id, creates and
 * registers a single ChaosTempestRelicsItem under it through registerItem, and then hooks an item
 * group event that adds that item to the group's entries. The static item field carries the
 * registered item from registration to the event listener.
 */
package zenmelia;

import zenmelia.item.ChaosTempestRelicsItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChaosTempestRelics implements ModInitializer {
	/**
	 * Used as the logger name and as both namespace and path of the item id.
	 */
	public static final String MOD_ID = "chaos-tempest-relics-jbqauoe5";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static class_1792 CHAOS_TEMPEST_RELICS_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Chaos Tempest Relics Mod!");

		// Both namespace and path use the mod id text, so the registered id is
		// "chaos-tempest-relics-jbqauoe5:zenmelia".
		class_2960 itemId = class_2960.method_60655(MOD_ID, "zenmelia");

		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// This assignment runs before the group event can fire, because the listener reads this
		// field at that point and would otherwise find it unset.
		CHAOS_TEMPEST_RELICS_ITEM = registerItem(itemKey, (settings) -> {
			return new ChaosTempestRelicsItem(settings.method_7889(1));
		}, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((entries) -> {
			entries.method_45421(CHAOS_TEMPEST_RELICS_ITEM);
		});

		LOGGER.info("Chaos Tempest Relics Mod initialized successfully!");
	}

	/**
	 * Attaches the key to the settings, builds the item from those settings through the factory,
	 * then registers that same item under that same key and returns it, so the key on the settings
	 * always matches the registry entry.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
