/*
 * Holds thirty-six static int arrays of attribute ids, each filled once in the static initializer
 * when the class is first used. Every array is in strictly ascending numeric order with no
 * repeated entry, and many ids recur across arrays; for example, 0x7F04043F appears in ten of
 * them. Any lookup that reads results by position depends on this order, so inserting an id shifts
 * every later index.
 */
package app.styleables;

// Attribute id arrays for styled attribute lookups.
public final class StyleableIds {
    /**
     * Each field is a final reference assigned only in the static block below, and the position of
     * each element within its array matters.
     */
    public static final int[] attrIdsA;

    public static final int[] attrIdsB;

    public static final int[] attrIdsC;

    public static final int[] attrIdsD;

    public static final int[] attrIdsE;

    public static final int[] attrIdsF;
    
    public static final int[] attrIdsG;
    
    public static final int[] attrIdsH;
      
    public static final int[] attrIdsI;
    
    public static final int[] attrIdsJ;
    
    public static final int[] attrIdsK;
      
    public static final int[] attrIdsL;
      
    public static final int[] attrIdsM;
      
    public static final int[] attrIdsN;
      
    public static final int[] attrIdsO;
      
    public static final int[] attrIdsP;
      
    public static final int[] attrIdsQ;
      
    public static final int[] attrIdsR;
      
    public static final int[] attrIdsS;

    public static final int[] attrIdsT;

    public static final int[] attrIdsU;
    
    public static final int[] attrIdsV;
    
    public static final int[] attrIdsW;
    
    public static final int[] attrIdsX;
    
    public static final int[] attrIdsY;
    
    public static final int[] attrIdsZ;
    
    public static final int[] attrIdsAA;
    
    public static final int[] attrIdsAB;
    
    public static final int[] attrIdsAC;
    
    public static final int[] attrIdsAD;
    
    public static final int[] attrIdsAE;
    
    public static final int[] attrIdsAF;
    
    public static final int[] attrIdsAG;
    
    public static final int[] attrIdsAH;
    
    public static final int[] attrIdsAI;
    
    public static final int[] attrIdsAJ;
    
    static {
        // Three consecutive ids, 0x7F040311 to 0x7F040313, at indexes 0, 1 and 2.
        attrIdsA = new int[] {
                0x7F040311,
                0x7F040312,
                0x7F040313
        };
        // 27 entries, all starting 0x7F04; the run from 0x7F040059 skips only 0x7F04005E, so index
        // 6 is 0x7F04005D and index 7 is 0x7F04005F.
        attrIdsB = new int[] {
                0x7F040042,
                0x7F04004F,
                0x7F040059,
                0x7F04005A,
                0x7F04005B,
                0x7F04005C,
                0x7F04005D,
                0x7F04005F,
                0x7F040060,
                0x7F040061,
                0x7F040062,
                0x7F040063,
                0x7F040064,
                0x7F040065,
                0x7F040066,
                0x7F040067,
                0x7F040068,
                0x7F040069,
                0x7F040280,
                0x7F040281,
                0x7F0402C8,
                0x7F040365,
                0x7F040369,
                0x7F0403C8,
                0x7F0403CA,
                0x7F04055F,
                0x7F040560
        };
        // Five entries: one 0x0101-prefixed id first, then four 0x7F04 ids, the last two of which
        // form attrIdsU.
        attrIdsC = new int[] {
                0x1010140,
                0x7F04017D,
                0x7F0402A6,
                0x7F04043F,
                0x7F040447
        };
        // 24 entries whose first five match attrIdsAD's first five; the run 0x7F040072–0x7F04007B
        // omits 0x7F040077, the lone entry of attrIdsAB.
        attrIdsD = new int[] {
                0x101011F,
                0x1010120,
                0x1010440,
                0x7F040057,
                0x7F040072,
                0x7F040073,
                0x7F040074,
                0x7F040075,
                0x7F040076,
                0x7F040078,
                0x7F040079,
                0x7F04007A,
                0x7F04007B,
                0x7F040267,
                0x7F040330,
                0x7F040331,
                0x7F040332,
                0x7F0403D5,
                0x7F0403D7,
                0x7F0403D8,
                0x7F0403DC,
                0x7F04043F,
                0x7F040447,
                0x7F04044B
        };
        // 13 entries; the first two are written in decimal but are numerically below the hex ids
        // after them, so ascending order still holds.
        attrIdsE = new int[] {
                16843071,
                16843072,
                0x7F0400A5,
                0x7F0400A6,
                0x7F0400A7,
                0x7F0400A9,
                0x7F0400AA,
                0x7F0400AB,
                0x7F04018D,
                0x7F04018E,
                0x7F040190,
                0x7F040191,
                0x7F040193
        };
        // Eleven consecutive ids, so index i holds 0x7F0400AD plus i; for example, index 10 is
        // 0x7F0400B7.
        attrIdsF = new int[] {
                0x7F0400AD,
                0x7F0400AE,
                0x7F0400AF,
                0x7F0400B0,
                0x7F0400B1,
                0x7F0400B2,
                0x7F0400B3,
                0x7F0400B4,
                0x7F0400B5,
                0x7F0400B6,
                0x7F0400B7
        };
        // 42 entries: seven 0x0101-prefixed ids at indexes 0–6, then 35 ids from 0x7F0400F2 to
        // 0x7F040503.
        attrIdsG = new int[] {
                0x1010034,
                0x1010095,
                0x1010098,
                0x10100AB,
                0x101011F,
                0x101014F,
                0x10101E5,
                0x7F0400F2,
                0x7F0400F3,
                0x7F0400F7,
                0x7F0400F8,
                0x7F0400FB,
                0x7F0400FC,
                0x7F0400FD,
                0x7F0400FF,
                0x7F040100,
                0x7F040101,
                0x7F040102,
                0x7F040103,
                0x7F040104,
                0x7F040105,
                0x7F04010A,
                0x7F04010B,
                0x7F04010C,
                0x7F04010E,
                0x7F04011D,
                0x7F04011E,
                0x7F04011F,
                0x7F040120,
                0x7F040121,
                0x7F040122,
                0x7F040123,
                0x7F040201,
                0x7F040274,
                0x7F040284,
                0x7F040288,
                0x7F040420,
                0x7F04043F,
                0x7F040447,
                0x7F040450,
                0x7F0404F4,
                0x7F040503
        };
        // Two entries, 0x7F040119 and 0x7F04011C, not adjacent in value.
        attrIdsH = new int[] {
                0x7F040119,
                0x7F04011C
        };
        // Three entries; index 1, 0x7F04034F, is also the only entry of attrIdsAA.
        attrIdsI = new int[] {
                0x7F04011A,
                0x7F04034F,
                0x7F04043D
        };
        // Two entries; index 0 is the only entry of attrIdsK.
        attrIdsJ = new int[] {
                0x7F040070,
                0x7F040071
        };
        // Single entry, so any read by position uses only index 0.
        attrIdsK = new int[] {
                0x7F040070
        };
        // Three entries: two 0x0101-prefixed ids followed by one 0x7F04 id.
        attrIdsL = new int[] {
                0x1010109,
                0x1010200,
                0x7F040264
        };
        // Seven entries; indexes 3 to 6 hold the consecutive ids 0x7F040461–0x7F040464.
        attrIdsM = new int[] {
                0x1010220,
                0x101048C,
                0x7F0401E6,
                0x7F040461,
                0x7F040462,
                0x7F040463,
                0x7F040464
        };
        // 22 entries; indexes 1–4 hold 0x10101B7–0x10101BA, the same four ids that open attrIdsQ.
        attrIdsN = new int[] {
                0x10100D4,
                0x10101B7,
                0x10101B8,
                0x10101B9,
                0x10101BA,
                0x10101E5,
                0x7F040057,
                0x7F040058,
                0x7F04019F,
                0x7F0401EF,
                0x7F040283,
                0x7F040285,
                0x7F040286,
                0x7F040287,
                0x7F040289,
                0x7F04028A,
                0x7F040420,
                0x7F04043F,
                0x7F040447,
                0x7F04048F,
                0x7F040490,
                0x7F040532
        };
        // Four entries: one 0x0101-prefixed id, then three 0x7F04 ids.
        attrIdsO = new int[] {
                0x101000E,
                0x7F0400F0,
                0x7F04043C,
                0x7F040467
        };
        // Eleven entries; 0x7F0401BC–0x7F0401BF sit at indexes 2–5 and 0x7F04057D–0x7F04057F at
        // indexes 8–10.
        attrIdsP = new int[] {
                0x101020D,
                0x7F040057,
                0x7F0401BC,
                0x7F0401BD,
                0x7F0401BE,
                0x7F0401BF,
                0x7F0403C6,
                0x7F04040E,
                0x7F04057D,
                0x7F04057E,
                0x7F04057F
        };
        // Ten entries; the first four match attrIdsN's indexes 1–4.
        attrIdsQ = new int[] {
                0x10101B7,
                0x10101B8,
                0x10101B9,
                0x10101BA,
                0x7F0402A4,
                0x7F0402B0,
                0x7F0402B1,
                0x7F0402B8,
                0x7F0402B9,
                0x7F0402BE
        };
        // 13 entries; 0x7F0400F4–0x7F0400F7 run consecutively at indexes 3–6.
        attrIdsR = new int[] {
                0x10101E5,
                0x7F0400A8,
                0x7F0400F2,
                0x7F0400F4,
                0x7F0400F5,
                0x7F0400F6,
                0x7F0400F7,
                0x7F040420,
                0x7F04043F,
                0x7F040447,
                0x7F040486,
                0x7F04048F,
                0x7F040490
        };
        // Eleven entries; index 5 (0x7F0400A3) and index 10 (0x7F04055B) are the two entries of
        // attrIdsT.
        attrIdsS = new int[] {
                0x1010107,
                0x7F040099,
                0x7F04009B,
                0x7F04009D,
                0x7F04009E,
                0x7F0400A3,
                0x7F0400EA,
                0x7F0400F9,
                0x7F040203,
                0x7F04020A,
                0x7F04055B
        };
        // Two entries, both also in attrIdsS; here they sit at indexes 0 and 1.
        attrIdsT = new int[] {
                0x7F0400A3,
                0x7F04055B
        };
        // Two entries, equal to attrIdsC's indexes 3 and 4; both ids recur in many of the larger
        // arrays.
        attrIdsU = new int[] {
                0x7F04043F,
                0x7F040447
        };
        // Three entries; indexes 1 and 2 equal attrIdsW's, and only index 0 differs.
        attrIdsV = new int[] {
                0x10104B6,
                0x101057F,
                0x7F040319
        };
        // Three entries; differs from attrIdsV only at index 0, 0x1010034.
        attrIdsW = new int[] {
                0x1010034,
                0x101057F,
                0x7F040319
        };
        // Five entries, all 0x7F04 ids, none consecutive.
        attrIdsX = new int[] {
                0x7F04032C,
                0x7F04032E,
                0x7F0403C0,
                0x7F040498,
                0x7F040524
        };
        // Five entries: three 0x0101-prefixed ids, then 0x7F04032F and 0x7F04043F.
        attrIdsY = new int[] {
                0x1010155,
                0x1010159,
                0x10101A5,
                0x7F04032F,
                0x7F04043F
        };
        // 16 entries, all 0x7F04; 0x7F0402BB–0x7F0402BE run consecutively at indexes 10–13.
        attrIdsZ = new int[] {
                0x7F040027,
                0x7F040057,
                0x7F0401EF,
                0x7F0402A2,
                0x7F0402A3,
                0x7F0402A8,
                0x7F0402A9,
                0x7F0402AD,
                0x7F0402AE,
                0x7F0402AF,
                0x7F0402BB,
                0x7F0402BC,
                0x7F0402BD,
                0x7F0402BE,
                0x7F0402C7,
                0x7F04037E
        };
        // Single entry, 0x7F04034F, shared with attrIdsI at index 1.
        attrIdsAA = new int[] {
                0x7F04034F
        };
        // Single entry, the id that attrIdsD's consecutive run leaves out.
        attrIdsAB = new int[] {
                0x7F040077
        };
        // Ten entries covering 0x7F04019A–0x7F0401A4 except 0x7F04019F, so index 5 is 0x7F0401A0.
        attrIdsAC = new int[] {
                0x7F04019A,
                0x7F04019B,
                0x7F04019C,
                0x7F04019D,
                0x7F04019E,
                0x7F0401A0,
                0x7F0401A1,
                0x7F0401A2,
                0x7F0401A3,
                0x7F0401A4
        };
        // Eight entries; indexes 0–4 equal attrIdsD's indexes 0–4.
        attrIdsAD = new int[] {
                0x101011F,
                0x1010120,
                0x1010440,
                0x7F040057,
                0x7F040072,
                0x7F040199,
                0x7F04043F,
                0x7F040447
        };
        // Ten entries: one 0x0101-prefixed id first, ending with 0x7F04043F and 0x7F040447.
        attrIdsAE = new int[] {
                0x101011F,
                0x7F040025,
                0x7F040038,
                0x7F040054,
                0x7F040057,
                0x7F040058,
                0x7F0401EF,
                0x7F040363,
                0x7F04043F,
                0x7F040447
        };
        // 27 entries covering 0x7F0404A5–0x7F0404C1 except 0x7F0404BB and 0x7F0404BE; indexes 0–21
        // equal 0x7F0404A5 plus the index, so index 21 is 0x7F0404BA.
        attrIdsAF = new int[] {
                0x7F0404A5,
                0x7F0404A6,
                0x7F0404A7,
                0x7F0404A8,
                0x7F0404A9,
                0x7F0404AA,
                0x7F0404AB,
                0x7F0404AC,
                0x7F0404AD,
                0x7F0404AE,
                0x7F0404AF,
                0x7F0404B0,
                0x7F0404B1,
                0x7F0404B2,
                0x7F0404B3,
                0x7F0404B4,
                0x7F0404B5,
                0x7F0404B6,
                0x7F0404B7,
                0x7F0404B8,
                0x7F0404B9,
                0x7F0404BA,
                0x7F0404BC,
                0x7F0404BD,
                0x7F0404BF,
                0x7F0404C0,
                0x7F0404C1
        };
        // 16 entries: twelve 0x0101-prefixed ids at indexes 0–11, then four 0x7F04 ids.
        attrIdsAG = new int[] {
                0x1010095,
                0x1010096,
                0x1010097,
                0x1010098,
                0x101009A,
                0x101009B,
                0x1010161,
                0x1010162,
                0x1010163,
                0x1010164,
                0x10103AC,
                0x1010585,
                0x7F040257,
                0x7F040260,
                0x7F0404C7,
                0x7F0404FE
        };
        // Single entry, 0x7F0404F9.
        attrIdsAH = new int[] {
                0x7F0404F9
        };
        // 74 entries, the longest array: seven 0x0101-prefixed ids, then 67 ids from 0x7F040087 to
        // 0x7F04049E.
        attrIdsAI = new int[] {
                0x101000E,
                0x101009A,
                0x101011F,
                0x101013F,
                0x1010150,
                0x1010157,
                0x101015A,
                0x7F040087,
                0x7F040088,
                0x7F040089,
                0x7F04008A,
                0x7F04008B,
                0x7F04008C,
                0x7F04008D,
                0x7F04008E,
                0x7F04008F,
                0x7F040090,
                0x7F040091,
                0x7F0401A5,
                0x7F0401A6,
                0x7F0401A7,
                0x7F0401A8,
                0x7F0401A9,
                0x7F0401AA,
                0x7F0401AD,
                0x7F0401AE,
                0x7F0401F7,
                0x7F0401F8,
                0x7F0401F9,
                0x7F0401FA,
                0x7F0401FB,
                0x7F0401FC,
                0x7F0401FD,
                0x7F0401FE,
                0x7F040204,
                0x7F040205,
                0x7F040206,
                0x7F040207,
                0x7F040208,
                0x7F040209,
                0x7F04020B,
                0x7F04020C,
                0x7F040210,
                0x7F04026F,
                0x7F040270,
                0x7F040271,
                0x7F040272,
                0x7F04027A,
                0x7F04027B,
                0x7F04027C,
                0x7F04027D,
                0x7F0403E0,
                0x7F0403E1,
                0x7F0403E2,
                0x7F0403E3,
                0x7F0403E4,
                0x7F0403ED,
                0x7F0403EE,
                0x7F0403EF,
                0x7F0403FF,
                0x7F040400,
                0x7F040401,
                0x7F04043F,
                0x7F040447,
                0x7F04047C,
                0x7F04047D,
                0x7F04047E,
                0x7F04047F,
                0x7F040480,
                0x7F040481,
                0x7F040482,
                0x7F04049C,
                0x7F04049D,
                0x7F04049E
        };
        // Three entries: 0x1010034 followed by the consecutive pair 0x7F0401FF and 0x7F040200.
        attrIdsAJ = new int[] {
                0x1010034,
                0x7F0401FF,
                0x7F040200
        };
    }
}
