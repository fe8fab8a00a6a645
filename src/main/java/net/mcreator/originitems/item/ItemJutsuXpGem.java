/*
 * Defines a gem item and registers it with the mod's element system, which later builds it through
 * a supplier. The static holder receives the registered instance by id, and the client model step
 * binds that instance to its inventory model. When the gem is used, the non-remote branch grants
 * 50 battle XP through ItemJutsu and removes one gem from the held stack.
 */
package net.mcreator.originitems.item;

import net.mcreator.originitems.ElementsOriginItems;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.item.ItemJutsu;

@ElementsOriginItems.ModElement.Tag
public class ItemJutsuXpGem extends ElementsOriginItems.ModElement {
   /**
    * Forge fills this by the id once the item is registered; it stays null before that, so the
    * model step must run afterwards.
    */
   @GameRegistry.ObjectHolder("originitems:jutsuxpgem")
   public static final Item block = null;

   public ItemJutsuXpGem(ElementsOriginItems instance) {
      super(instance, 1);
   }

   public void initElements() {
      // Only a supplier is added, so the item is created when the element list is read, not here.
      this.elements.items.add(() -> {
         return new ItemJutsuXpGem.ItemCustom();
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("originitems:jutsuxpgem", "inventory"));
   }

   public static class ItemCustom extends Item {
      public ItemCustom() {
         this.func_77656_e(0);
         this.field_77777_bU = 32;
         this.func_77655_b("jutsuxpgem");
         // Must match the id in the holder annotation, or the holder stays null.
         this.setRegistryName("jutsuxpgem");
         this.func_77637_a(CreativeTabs.field_78026_f);
      }

      public int func_77619_b() {
         return 0;
      }

      public int func_77626_a(ItemStack stack) {
         return 0;
      }

      public float func_150893_a(ItemStack stack, IBlockState state) {
         return 1.0F;
      }

      // Server side: grants 50 battle XP and consumes one gem
      public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
         if(!world.field_72995_K) {
            ItemJutsu.addBattleXP(player, 50);
            player.func_184586_b(hand).func_190918_g(1);
         }

         // Returns SUCCESS on both sides; on the server the stack returned is the one already
         // shrunk by one.
         return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
      }
   }
}
