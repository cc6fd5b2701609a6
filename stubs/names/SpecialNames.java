// Compile stand-in for a library internal; no job runs it.
package names;

public abstract class SpecialNames {
    public static final Name RECEIVER = new Name("<this>");

    public static final class Name {
        private final String name;

        public Name(String name) {
            this.name = name;
        }

        public String asString() {
            return name;
        }
    }
}
