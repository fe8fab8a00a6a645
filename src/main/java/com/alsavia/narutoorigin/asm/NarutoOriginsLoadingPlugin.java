package com.alsavia.narutoorigin.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The coremod entry point named as FMLCorePlugin in the jar manifest. It only hands FML the
 * transformer.
 */
public class NarutoOriginsLoadingPlugin implements IFMLLoadingPlugin {

	@Override
	public String[] getASMTransformerClass()
	{
		return new String[] { NarutoOriginsTransformer.class.getName() };
	}

	@Override
	public String getModContainerClass()
	{
		return null;
	}

	@Override
	public String getSetupClass()
	{
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data)
	{
	}

	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
}
