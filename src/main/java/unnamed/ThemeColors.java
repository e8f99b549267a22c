package unnamed;

// Blue to save, green to play; darker when pressed
public class ThemeColors {

    public static final int primaryNormal = 0xFF1E88E5;
    public static final int primaryPressed = 0xFF0D47A1;
    public static final int primaryRipple = 0x991E88E5;
    public static final int accentNormal = 0xFF43A047;
    public static final int accentPressed = 0xFF1B5E20;
    public static final int accentRipple = 0x9943A047;
}
