/*
 * Static color table filled once when the class is first touched. The static block converts a
 * sequence of long values with ColorKt.Color, and thirteen of the results are stored in ColorToneA
 * through ColorToneM, which DarkColorScheme and LightColorScheme read. The fields are assigned in
 * the block rather than as constants, so any read of them, $stable included, runs the whole block
 * first.
 */
package palette;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    public static final int $stable;
    public static final long ColorToneA;
    public static final long ColorToneB;
    public static final long ColorToneC;
    public static final long ColorToneD;
    public static final long ColorToneE;
    public static final long ColorToneF;
    public static final long ColorToneG;
    public static final long ColorToneH;
    public static final long ColorToneI;
    public static final long ColorToneJ;
    public static final long ColorToneK;
    public static final long ColorToneL;
    public static final long ColorToneM;

    static {
        // $stable is set to 0; both scheme constructors read it before any tone, which is their
        // first access to this class.
        $stable = 0;
        // Each argument is a 32-bit ARGB color carried in a long. ColorKt.Color repacks it into
        // the long that Compose uses for a Color, so the stored fields hold packed values rather
        // than the raw literals.
        ColorKt.Color(4278192966L);
        ColorKt.Color(4279441226L);
        ColorKt.Color(4280692372L);
        ColorKt.Color(4281548486L);
        // Tones are assigned in the order they appear, interleaved with the other conversions.
        // Reordering these lines changes nothing for readers, since no field can be read from
        // outside before the block finishes.
        ColorToneA = ColorKt.Color(4282404343L);
        ColorKt.Color(4284903929L);
        ColorKt.Color(4287403258L);
        ColorKt.Color(4289968380L);
        ColorToneB = ColorKt.Color(4291218173L);
        ColorKt.Color(4292467709L);
        ColorKt.Color(4293717502L);
        ColorToneC = ColorKt.Color(4294309631L);
        ColorToneD = ColorKt.Color(4294967295L);
        ColorKt.Color(4294506744L);
        ColorKt.Color(4294309365L);
        ColorToneE = ColorKt.Color(4293914607L);
        ColorKt.Color(4293454056L);
        ColorToneF = ColorKt.Color(4292598747L);
        ColorToneG = ColorKt.Color(4292072403L);
        ColorToneH = ColorKt.Color(4290559164L);
        ColorToneI = ColorKt.Color(4288256409L);
        ColorKt.Color(4287137928L);
        ColorKt.Color(4284900966L);
        ColorKt.Color(4283256141L);
        ColorKt.Color(4282203453L);
        ColorToneJ = ColorKt.Color(4280427042L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4289402415L);
        ColorKt.Color(4291041590L);
        ColorKt.Color(4292615228L);
        ColorToneK = ColorKt.Color(4294254403L);
        ColorKt.Color(4294397033L);
        ColorKt.Color(4294539662L);
        ColorKt.Color(4294610849L);
        ColorKt.Color(4294682036L);
        ColorKt.Color(4294824665L);
        ColorKt.Color(4294896108L);
        ColorToneL = ColorKt.Color(4294898934L);
        ColorKt.Color(4286600999L);
        ColorKt.Color(4291594814L);
        ColorKt.Color(4293237829L);
        ColorKt.Color(4294946125L);
        ColorKt.Color(4294948190L);
        ColorKt.Color(4294884463L);
        ColorKt.Color(4294822800L);
        ColorKt.Color(4294826930L);
        ColorKt.Color(4294766300L);
        ColorKt.Color(4294767336L);
        ColorKt.Color(4294703347L);
        ColorKt.Color(4279534921L);
        ColorKt.Color(4279670867L);
        ColorKt.Color(4279872350L);
        ColorToneM = ColorKt.Color(4280073832L);
        ColorKt.Color(4283026310L);
        ColorKt.Color(4286044324L);
        ColorKt.Color(4287487923L);
        ColorKt.Color(4288996803L);
        ColorKt.Color(4292014817L);
        ColorKt.Color(4293458160L);
        ColorKt.Color(4294245623L);
        ColorKt.Color(4286094760L);
        ColorKt.Color(4287214784L);
        ColorKt.Color(4288334552L);
        ColorKt.Color(4289454576L);
        ColorKt.Color(4290570227L);
        ColorKt.Color(4291685878L);
        ColorKt.Color(4292210935L);
        ColorKt.Color(4292735993L);
        ColorKt.Color(4293851644L);
        ColorKt.Color(4294442237L);
        ColorKt.Color(4294704638L);
        ColorKt.Color(4293197718L);
    }


}
