/*
 * Finds every class marked with the Tag annotation in the scan data Forge hands to pre-init and
 * builds one instance of each direct ModElement subclass. It then runs each element's initElements
 * hook in ascending sortid order. Elements use that hook to add item suppliers to the shared items
 * list. The mod class later turns those suppliers into items and walks the sorted elements for
 * models, so preInit has to finish before either registry event.
 */
package com.bridalia.ratjaseyes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Collects the mod's @Tag elements and the item suppliers they add.
 */
public class ElementsRatjasEyes {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();

	public void preInit(FMLPreInitializationEvent event) {
		try {
			for (ASMDataTable.ASMData annotationData : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
				Class<?> clazz = Class.forName(annotationData.getClassName());
				// Only classes whose immediate superclass is ModElement are kept, and other tagged
				// classes are skipped without notice. Each kept class needs a public constructor
				// taking this collector.
				if (clazz.getSuperclass() == ModElement.class)
					elements.add((ModElement) clazz.getConstructor(ElementsRatjasEyes.class).newInstance(this));
			}
		} catch (ReflectiveOperationException e) {
			// A missing class or constructor stops pre-init instead of leaving a partial element
			// list.
			throw new RuntimeException(e);
		}
		// Lower sortids initialise first
		Collections.sort(elements);
		for (ModElement element : elements)
			element.initElements();
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ElementsRatjasEyes elements;
		protected final int sortid;

		public ModElement(ElementsRatjasEyes elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void registerModels(ModelRegistryEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(this.sortid, other.sortid);
		}
	}
}
