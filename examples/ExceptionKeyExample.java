import java.util.EnumSet;
import oracle.adf.controller.resource.ExceptionKey;

/**
 * Looks up each argument as an exception key by its exact name, prints its name and ordinal or
 * that it is no key, then prints the keys found in declaration order.
 */
public class ExceptionKeyExample {
    public static void main(String[] args) {
        EnumSet<ExceptionKey> found = EnumSet.noneOf(ExceptionKey.class);
        for (String name : args) {
            try {
                ExceptionKey key = ExceptionKey.valueOf(name);
                System.out.println(key.name() + " has ordinal " + key.ordinal());
                found.add(key);
            } catch (IllegalArgumentException e) {
                System.out.println(name + " is no key");
            }
        }
        System.out.println("In declaration order: " + found);
    }
}
