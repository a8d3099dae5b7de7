import com.renronor.reader.R;

/** Looks up R.TYPE.NAME, as a caller picks a resource by its type and name, and prints its id in hex. */
public class ResourceId {
    public static void main(String[] args) throws ReflectiveOperationException {
        if (args.length != 2) {
            System.err.println("usage: java -cp target/classes examples/ResourceId.java TYPE NAME");
            System.exit(2);
        }
        Class<?> type = Class.forName(R.class.getName() + "$" + args[0]);
        System.out.printf("0x%08x%n", type.getField(args[1]).getInt(null));
    }
}
