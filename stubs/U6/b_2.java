// Stand-in for the Firestore SDK's logger.
package U6;

public final class b_2 {
    public static void l(String tag, String format, int level, Object... args) {
        logging.Logger.log(tag, format, level, args);
    }
}
