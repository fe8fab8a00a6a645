package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.EntityLivingBase;
import net.narutomod.Chakra;

/**
 * Exposes the inherited set as a public adjustChakra.
 */
public class CustomPathwayBridalia<T extends EntityLivingBase> extends Chakra.Pathway<T> {
    public CustomPathwayBridalia(T user) {
        super(user); // Calls the constructor of Chakra.Pathway
    }

    /**
     * Method to modify the chakra value directly.
     * @param newValue The value to set the chakra to.
     */
    public void adjustChakra(double newValue) {
        // Call the internal set method to adjust chakra
        super.set(newValue);
    }
}
