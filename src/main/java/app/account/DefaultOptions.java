package app.account;

public abstract class DefaultOptions {
   /**
    * The integer is a fixed key that identifies this lambda. Changing it changes the identity of
    * the lambda.
    */
   public static final v0.b_2 defaultOptions = new v0.b_2(VennTopBarLambda.INSTANCE, false, 976351451);
}
