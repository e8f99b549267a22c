package unnamed;

public class FormatUtils {

    /** The number in the link's file name, all its digits joined, as the series switch reads it. */
    public static int parseNumber(String link) {
        return Integer.parseInt(link.substring(link.lastIndexOf('/') + 1).replaceAll("\\D+", ""));
    }

    public static String formatSize(int kilobytes) {
        return kilobytes + " KB";
    }

    public static String formatLikes(int likes) {
        return String.valueOf(likes);
    }
}
