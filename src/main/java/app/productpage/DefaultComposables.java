/*
 * Creates one shared content instance around DefaultsHolder.INSTANCE when the class loads.
 */
package app.productpage;

public abstract class DefaultComposables {
   public static final v0.b_2 content;

   static {
      DefaultsHolder holder = DefaultsHolder.INSTANCE;
      content = new v0.b_2(holder, false, -1520090004);
   }
}
