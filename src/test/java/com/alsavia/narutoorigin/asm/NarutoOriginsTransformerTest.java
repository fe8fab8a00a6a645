/*
 * Checks that the build manifest names the loading plugin. Its only transformer must hand back the
 * very array it was given, so every class passes through unchanged.
 */
package com.alsavia.narutoorigin.asm;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import net.minecraft.launchwrapper.IClassTransformer;
import org.junit.Test;

public class NarutoOriginsTransformerTest {
    @Test
    public void pluginInManifestNamesTransformerThatKeepsBytes() throws Exception {
        // The path assumes the tests run two folder levels below the project root.
        String pom = new String(Files.readAllBytes(Paths.get("../../pom.xml")), "UTF-8");
        assertTrue(pom.contains("<FMLCorePlugin>" + NarutoOriginsLoadingPlugin.class.getName() + "</FMLCorePlugin>"));
        String[] names = new NarutoOriginsLoadingPlugin().getASMTransformerClass();
        assertEquals(1, names.length);
        IClassTransformer transformer = (IClassTransformer) Class.forName(names[0]).newInstance();
        byte[] bytes = Files.readAllBytes(Paths.get(getClass().getResource("NarutoOriginsTransformer.class").toURI()));
        // assertSame checks identity, not equal contents, so even an unchanged copy would fail.
        assertSame(bytes, transformer.transform("a.B", "a.B", bytes));
    }
}
