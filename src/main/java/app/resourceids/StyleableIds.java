/*
 * Pairs int arrays of identifiers with named int positions into them: layoutAttrIndex2, for
 * example, selects layoutAttrIds[2], which holds 16842904. The index constants are compile-time
 * constants, so javac copies their values into the code that reads them, and changing one needs
 * that code recompiled. The arrays are ordinary static fields, built once when the class is
 * initialized. Several arrays hold the same identifier at different positions (16843039 is
 * themeAttrIds[0] but layoutAttrIds[4]), so an index gives the right value only with the array its
 * name points into.
 */
package app.resourceids;

// Each index constant is named after the attribute array it points into and its position there.
public final class StyleableIds {

    /**
     * Declaration order says nothing about position: layoutAttrIndex0 and layoutAttrIndex1 are
     * declared near the end of the constants, yet they select the first two entries.
     */
    public static final int layoutAttrIndex2 = 2;

    /**
     * paddingAttrIds[1] holds 2130903622, the same value minAttrIds holds at minAttrIndex0, so one
     * identifier sits at different positions in different arrays.
     */
    public static final int paddingAttrIndex1 = 1;

    /**
     * Reads 16843192. borderAttrIds holds 16843191 to 16843194 at positions 0 to 3, and
     * dialogAttrIds holds the same four values at positions 1 to 4, so border and dialog indexes
     * for them differ by one.
     */
    public static final int borderAttrIndex2 = 2;

    /**
     * Highest index into scrollAttrIds, which has 25 entries; it reads the last value, 2130903807,
     * and any larger index would throw ArrayIndexOutOfBoundsException.
     */
    public static final int scrollAttrIndex24 = 24;

    /**
     * spinnerAttrIds starts with five values below 2130903141, so index 8 is the fourth entry of
     * the run that follows and reads 2130903144.
     */
    public static final int spinnerAttrIndex8 = 8;

    /**
     * Reads 2130903814, the first of the last three spinner entries (2130903814 to 2130903816 at
     * positions 62 to 64).
     */
    public static final int spinnerAttrIndex62 = 62;

    public static final int layoutAttrIndex3 = 3;

    public static final int paddingAttrIndex2 = 2;

    public static final int borderAttrIndex3 = 3;

    public static final int spinnerAttrIndex9 = 9;

    public static final int spinnerAttrIndex63 = 63;

    public static final int layoutAttrIndex4 = 4;

    public static final int borderAttrIndex4 = 4;

    /**
     * minAttrIds has a single entry, so 0 is its only valid index.
     */
    public static final int minAttrIndex0 = 0;

    public static final int spinnerAttrIndex10 = 10;

    /**
     * Last valid position in the 65-entry spinnerAttrIds; reads 2130903816.
     */
    public static final int spinnerAttrIndex64 = 64;

    public static final int layoutAttrIndex5 = 5;

    /**
     * iconAttrIds[0] and textAttrIds[0] both hold 2130903124, so iconAttrIndex0 and textAttrIndex0
     * reach one identifier through two arrays.
     */
    public static final int iconAttrIndex0 = 0;

    public static final int borderAttrIndex5 = 5;

    public static final int spinnerAttrIndex11 = 11;

    public static final int layoutAttrIndex6 = 6;

    public static final int iconAttrIndex1 = 1;

    public static final int borderAttrIndex6 = 6;

    /**
     * hintAttrIds has one entry, 2130903470, so only index 0 is valid.
     */
    public static final int hintAttrIndex0 = 0;

    public static final int spinnerAttrIndex12 = 12;

    /**
     * fontAttrIds[0] is 16842804, which is also the first entry of layoutAttrIds and of
     * toolbarAttrIds.
     */
    public static final int fontAttrIndex0 = 0;

    public static final int layoutAttrIndex7 = 7;

    public static final int borderAttrIndex7 = 7;

    public static final int spinnerAttrIndex13 = 13;

    public static final int fontAttrIndex1 = 1;

    public static final int layoutAttrIndex8 = 8;

    public static final int textAttrIndex0 = 0;

    public static final int borderAttrIndex8 = 8;

    /**
     * Reads 2130903131, the single entry of gravityAttrIds.
     */
    public static final int gravityAttrIndex0 = 0;

    public static final int spinnerAttrIndex14 = 14;

    public static final int fontAttrIndex2 = 2;

    public static final int layoutAttrIndex9 = 9;

    public static final int borderAttrIndex9 = 9;

    public static final int spinnerAttrIndex15 = 15;

    public static final int layoutAttrIndex10 = 10;

    /**
     * strokeAttrIds has two entries; index 0 reads 2130903493 and strokeAttrIndex1 reads
     * 2130903577.
     */
    public static final int strokeAttrIndex0 = 0;

    /**
     * itemAttrIndex0 through itemAttrIndex9 name all ten positions of itemAttrIds, whose values
     * run 2130903274 to 2130903284 without 2130903279; that value appears in dialogAttrIds
     * instead.
     */
    public static final int itemAttrIndex0 = 0;

    public static final int spinnerAttrIndex16 = 16;

    public static final int layoutAttrIndex11 = 11;

    public static final int strokeAttrIndex1 = 1;

    /**
     * cornerAttrIds and checkAttrIds hold the same two values in the same order, so the corner and
     * check indexes read equal values from two separate array objects.
     */
    public static final int cornerAttrIndex0 = 0;

    public static final int itemAttrIndex1 = 1;

    public static final int spinnerAttrIndex17 = 17;

    public static final int layoutAttrIndex12 = 12;

    public static final int cornerAttrIndex1 = 1;

    public static final int itemAttrIndex2 = 2;

    public static final int spinnerAttrIndex18 = 18;

    public static final int layoutAttrIndex13 = 13;

    /**
     * shadowAttrIndex0 to shadowAttrIndex2 cover all three shadowAttrIds entries; index 0 reads
     * 16843017 and index 2 reads 2130903426.
     */
    public static final int shadowAttrIndex0 = 0;

    public static final int itemAttrIndex3 = 3;

    public static final int spinnerAttrIndex19 = 19;

    public static final int layoutAttrIndex14 = 14;

    public static final int shadowAttrIndex1 = 1;

    public static final int checkAttrIndex0 = 0;

    public static final int itemAttrIndex4 = 4;

    public static final int spinnerAttrIndex20 = 20;

    public static final int layoutAttrIndex15 = 15;

    public static final int shadowAttrIndex2 = 2;

    public static final int checkAttrIndex1 = 1;

    public static final int itemAttrIndex5 = 5;

    public static final int spinnerAttrIndex21 = 21;

    public static final int layoutAttrIndex16 = 16;

    public static final int itemAttrIndex6 = 6;

    public static final int spinnerAttrIndex22 = 22;

    public static final int layoutAttrIndex17 = 17;

    /**
     * Reads 16843296, the single entry of backgroundAttrIds.
     */
    public static final int backgroundAttrIndex0 = 0;

    /**
     * drawableAttrIds is the pair 2130903759 and 2130903762; the same pair sits at the end of
     * themeAttrIds and near the end of layoutAttrIds, dialogAttrIds, scrollAttrIds and
     * spinnerAttrIds.
     */
    public static final int drawableAttrIndex0 = 0;

    public static final int itemAttrIndex7 = 7;

    public static final int spinnerAttrIndex23 = 23;

    public static final int layoutAttrIndex18 = 18;

    public static final int drawableAttrIndex1 = 1;

    public static final int itemAttrIndex8 = 8;

    public static final int spinnerAttrIndex24 = 24;

    public static final int layoutAttrIndex19 = 19;

    /**
     * dialogAttrIds has 21 entries; the named dialog positions run 0 to 16 and then 19 and 20, and
     * index 0 reads 16842964.
     */
    public static final int dialogAttrIndex0 = 0;

    public static final int itemAttrIndex9 = 9;

    public static final int spinnerAttrIndex25 = 25;

    public static final int layoutAttrIndex20 = 20;

    public static final int dialogAttrIndex1 = 1;

    /**
     * navigationAttrIds and toolbarAttrIds share their entries at positions 1 and 2 (16844159 and
     * 2130903576) and differ only at position 0, where navigation holds 16843958.
     */
    public static final int navigationAttrIndex0 = 0;

    public static final int spinnerAttrIndex26 = 26;

    public static final int layoutAttrIndex21 = 21;

    public static final int dialogAttrIndex2 = 2;

    public static final int navigationAttrIndex1 = 1;

    /**
     * listAttrIndex0 to listAttrIndex7 name every position of the eight-entry listAttrIds; index 0
     * reads 16843039.
     */
    public static final int listAttrIndex0 = 0;

    public static final int spinnerAttrIndex27 = 27;

    public static final int layoutAttrIndex22 = 22;

    public static final int dialogAttrIndex3 = 3;

    public static final int navigationAttrIndex2 = 2;

    public static final int listAttrIndex1 = 1;

    public static final int spinnerAttrIndex28 = 28;

    public static final int layoutAttrIndex23 = 23;

    public static final int dialogAttrIndex4 = 4;

    public static final int listAttrIndex2 = 2;

    public static final int spinnerAttrIndex29 = 29;

    public static final int layoutAttrIndex24 = 24;

    public static final int dialogAttrIndex5 = 5;

    /**
     * Reads 16842804 from toolbarAttrIds, while navigationAttrIndex0 reads 16843958 from its own
     * array.
     */
    public static final int toolbarAttrIndex0 = 0;

    public static final int listAttrIndex3 = 3;

    public static final int spinnerAttrIndex30 = 30;

    public static final int layoutAttrIndex25 = 25;

    public static final int dialogAttrIndex6 = 6;

    public static final int toolbarAttrIndex1 = 1;

    public static final int listAttrIndex4 = 4;

    public static final int spinnerAttrIndex31 = 31;

    public static final int layoutAttrIndex26 = 26;

    public static final int dialogAttrIndex7 = 7;

    public static final int toolbarAttrIndex2 = 2;

    public static final int listAttrIndex5 = 5;

    public static final int spinnerAttrIndex32 = 32;

    public static final int layoutAttrIndex27 = 27;

    public static final int dialogAttrIndex8 = 8;

    public static final int listAttrIndex6 = 6;

    public static final int spinnerAttrIndex33 = 33;

    public static final int layoutAttrIndex28 = 28;

    public static final int dialogAttrIndex9 = 9;

    /**
     * progressAttrIds has three entries, read in order by progressAttrIndex0 to 2: 2130903676,
     * 2130903810 and 2130903904.
     */
    public static final int progressAttrIndex0 = 0;

    public static final int listAttrIndex7 = 7;

    public static final int spinnerAttrIndex34 = 34;

    /**
     * tintStateIds holds three consecutive values, so tintStateIds[tintStateIndex0 + k] equals
     * 2130903570 + k for k from 0 to 2.
     */
    public static final int tintStateIndex0 = 0;

    public static final int layoutAttrIndex29 = 29;

    public static final int dialogAttrIndex10 = 10;

    public static final int progressAttrIndex1 = 1;

    public static final int spinnerAttrIndex35 = 35;

    public static final int tintStateIndex1 = 1;

    public static final int layoutAttrIndex30 = 30;

    public static final int dialogAttrIndex11 = 11;

    public static final int progressAttrIndex2 = 2;

    /**
     * textViewAttrIds has 16 entries; the named positions are 0 to 10, 12 and 14, and index 0
     * reads 16842901.
     */
    public static final int textViewAttrIndex0 = 0;

    public static final int spinnerAttrIndex36 = 36;

    public static final int tintStateIndex2 = 2;

    public static final int layoutAttrIndex31 = 31;

    public static final int dialogAttrIndex12 = 12;

    public static final int textViewAttrIndex1 = 1;

    public static final int spinnerAttrIndex37 = 37;

    public static final int layoutAttrIndex32 = 32;

    public static final int dialogAttrIndex13 = 13;

    /**
     * Reads 16842964, the same value dialogAttrIds holds at position 0.
     */
    public static final int scrollAttrIndex0 = 0;

    public static final int textViewAttrIndex2 = 2;

    public static final int spinnerAttrIndex38 = 38;

    /**
     * themeAttrIds has 19 entries; index 0 reads 16843039, and themeAttrIndex17, the highest
     * named, reads 2130903759.
     */
    public static final int themeAttrIndex0 = 0;

    public static final int layoutAttrIndex33 = 33;

    public static final int dialogAttrIndex14 = 14;

    public static final int scrollAttrIndex1 = 1;

    public static final int textViewAttrIndex3 = 3;

    public static final int spinnerAttrIndex39 = 39;

    public static final int themeAttrIndex1 = 1;

    public static final int layoutAttrIndex34 = 34;

    public static final int dialogAttrIndex15 = 15;

    public static final int scrollAttrIndex2 = 2;

    public static final int textViewAttrIndex4 = 4;

    public static final int spinnerAttrIndex40 = 40;

    public static final int themeAttrIndex2 = 2;

    public static final int layoutAttrIndex35 = 35;

    public static final int dialogAttrIndex16 = 16;

    public static final int scrollAttrIndex3 = 3;

    public static final int textViewAttrIndex5 = 5;

    public static final int spinnerAttrIndex41 = 41;

    public static final int themeAttrIndex3 = 3;

    public static final int layoutAttrIndex36 = 36;

    /**
     * Reads 2130903803, the next-to-last dialog entry; dialogAttrIndex20 reads the last,
     * 2130903804.
     */
    public static final int dialogAttrIndex19 = 19;

    public static final int scrollAttrIndex4 = 4;

    public static final int textViewAttrIndex6 = 6;

    public static final int spinnerAttrIndex42 = 42;

    public static final int themeAttrIndex4 = 4;

    public static final int layoutAttrIndex37 = 37;

    public static final int dialogAttrIndex20 = 20;

    public static final int scrollAttrIndex5 = 5;

    public static final int textViewAttrIndex7 = 7;

    public static final int spinnerAttrIndex43 = 43;

    public static final int themeAttrIndex5 = 5;

    /**
     * layoutAttrIds has 42 entries, 0 to 41; index 39 reads 2130903768 and layoutAttrIndex41 reads
     * 2130903882.
     */
    public static final int layoutAttrIndex39 = 39;

    public static final int scrollAttrIndex6 = 6;

    public static final int textViewAttrIndex8 = 8;

    public static final int spinnerAttrIndex44 = 44;

    public static final int themeAttrIndex6 = 6;

    public static final int layoutAttrIndex40 = 40;

    /**
     * Index 0 reads 2130903176; alignAttrIds[1] and [2] hold 2130903757 and 2130903775, which
     * colorAttrIds holds at positions 4 and 6.
     */
    public static final int alignAttrIndex0 = 0;

    public static final int scrollAttrIndex7 = 7;

    public static final int textViewAttrIndex9 = 9;

    public static final int spinnerAttrIndex45 = 45;

    public static final int themeAttrIndex7 = 7;

    public static final int layoutAttrIndex41 = 41;

    public static final int alignAttrIndex1 = 1;

    public static final int scrollAttrIndex8 = 8;

    public static final int textViewAttrIndex10 = 10;

    public static final int spinnerAttrIndex46 = 46;

    public static final int themeAttrIndex8 = 8;

    public static final int alignAttrIndex2 = 2;

    public static final int scrollAttrIndex9 = 9;

    /**
     * Reads 2130903414, the first entry after the twelve smaller values that open textViewAttrIds.
     */
    public static final int textViewAttrIndex12 = 12;

    public static final int spinnerAttrIndex47 = 47;

    public static final int themeAttrIndex9 = 9;

    /**
     * colorAttrIndex0 to colorAttrIndex6 cover all seven colorAttrIds entries; index 0 reads
     * 2130903177.
     */
    public static final int colorAttrIndex0 = 0;

    public static final int scrollAttrIndex10 = 10;

    public static final int textViewAttrIndex14 = 14;

    public static final int spinnerAttrIndex48 = 48;

    public static final int themeAttrIndex10 = 10;

    public static final int colorAttrIndex1 = 1;

    /**
     * marginAttrIds has ten entries; the named positions are 1 to 4 and 6 to 9, and index 1 reads
     * 2130903303.
     */
    public static final int marginAttrIndex1 = 1;

    public static final int scrollAttrIndex11 = 11;

    public static final int spinnerAttrIndex49 = 49;

    public static final int themeAttrIndex11 = 11;

    public static final int colorAttrIndex2 = 2;

    public static final int marginAttrIndex2 = 2;

    public static final int scrollAttrIndex12 = 12;

    /**
     * Reads 2130903879, the single entry of widthAttrIds.
     */
    public static final int widthAttrIndex0 = 0;

    public static final int spinnerAttrIndex50 = 50;

    public static final int themeAttrIndex12 = 12;

    public static final int colorAttrIndex3 = 3;

    public static final int marginAttrIndex3 = 3;

    public static final int scrollAttrIndex13 = 13;

    public static final int spinnerAttrIndex51 = 51;

    public static final int themeAttrIndex13 = 13;

    public static final int colorAttrIndex4 = 4;

    public static final int marginAttrIndex4 = 4;

    public static final int scrollAttrIndex14 = 14;

    /**
     * Reads 16842766, the smallest spinner value; the named spinner positions cover 0 to 54 and 57
     * to 64.
     */
    public static final int spinnerAttrIndex0 = 0;

    public static final int spinnerAttrIndex52 = 52;

    public static final int themeAttrIndex14 = 14;

    public static final int colorAttrIndex5 = 5;

    public static final int marginAttrIndex6 = 6;

    public static final int scrollAttrIndex15 = 15;

    public static final int spinnerAttrIndex1 = 1;

    public static final int spinnerAttrIndex53 = 53;

    public static final int themeAttrIndex15 = 15;

    public static final int colorAttrIndex6 = 6;

    public static final int marginAttrIndex7 = 7;

    public static final int scrollAttrIndex16 = 16;

    public static final int spinnerAttrIndex2 = 2;

    public static final int spinnerAttrIndex54 = 54;

    public static final int themeAttrIndex16 = 16;

    public static final int marginAttrIndex8 = 8;

    public static final int scrollAttrIndex17 = 17;

    public static final int spinnerAttrIndex3 = 3;

    /**
     * Reads 2130903789; positions 55 and 56 just before it hold the shared pair 2130903759 and
     * 2130903762.
     */
    public static final int spinnerAttrIndex57 = 57;

    public static final int themeAttrIndex17 = 17;

    /**
     * sizeAttrIds holds 2130903208 then 2130903211, read by index 0 and sizeAttrIndex1.
     */
    public static final int sizeAttrIndex0 = 0;

    public static final int marginAttrIndex9 = 9;

    public static final int scrollAttrIndex18 = 18;

    public static final int spinnerAttrIndex4 = 4;

    public static final int spinnerAttrIndex58 = 58;

    public static final int sizeAttrIndex1 = 1;

    public static final int scrollAttrIndex19 = 19;

    public static final int spinnerAttrIndex5 = 5;

    public static final int spinnerAttrIndex59 = 59;

    /**
     * Together with layoutAttrIndex1, this completes the layout positions 0 to 37 and 39 to 41;
     * index 0 reads 16842804.
     */
    public static final int layoutAttrIndex0 = 0;

    public static final int borderAttrIndex0 = 0;

    public static final int scrollAttrIndex20 = 20;

    public static final int spinnerAttrIndex6 = 6;

    public static final int spinnerAttrIndex60 = 60;

    public static final int layoutAttrIndex1 = 1;

    /**
     * paddingAttrIndex0 to paddingAttrIndex2 name all three paddingAttrIds entries, reading
     * 2130903209, 2130903622 and 2130903758.
     */
    public static final int paddingAttrIndex0 = 0;

    public static final int borderAttrIndex1 = 1;

    /**
     * Reads 2130903806; the named scroll positions are 0 to 20, 23 and 24.
     */
    public static final int scrollAttrIndex23 = 23;

    public static final int spinnerAttrIndex7 = 7;

    public static final int spinnerAttrIndex61 = 61;

    /**
     * final fixes only which array each field refers to. Inserting a value into any array shifts
     * every later position, so each index constant past that point must be raised by one to keep
     * reading the same identifier.
     */
    public static final int[] tintStateIds = new int[] { 2130903570, 2130903571, 2130903572 };

    /**
     * Values ascend, as in every array of this class, with the 1684xxxx-range values ahead of the
     * 2130903xxx-range ones.
     */
    public static final int[] themeAttrIds = new int[] { 16843039, 16843040, 16843840, 2130903112, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903132, 2130903133, 2130903134, 2130903429, 2130903693, 2130903695, 2130903696, 2130903699, 2130903759, 2130903762 };

    /**
     * Inserting a value at the front would make layoutAttrIndex2 read 16842901, the entry now at
     * index 1, until every layout index is raised by one.
     */
    public static final int[] layoutAttrIds = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903178, 2130903179, 2130903182, 2130903183, 2130903185, 2130903186, 2130903187, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903200, 2130903201, 2130903202, 2130903204, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903358, 2130903440, 2130903453, 2130903457, 2130903744, 2130903759, 2130903762, 2130903768, 2130903878, 2130903882 };

    public static final int[] colorAttrIds = new int[] { 2130903177, 2130903196, 2130903197, 2130903198, 2130903757, 2130903774, 2130903775 };

    public static final int[] sizeAttrIds = new int[] { 2130903208, 2130903211 };

    public static final int[] paddingAttrIds = new int[] { 2130903209, 2130903622, 2130903758 };

    public static final int[] iconAttrIds = new int[] { 2130903124, 2130903125 };

    public static final int[] textAttrIds = new int[] { 2130903124 };

    public static final int[] strokeAttrIds = new int[] { 2130903493, 2130903577 };

    public static final int[] shadowAttrIds = new int[] { 16843017, 16843264, 2130903426 };

    public static final int[] backgroundAttrIds = new int[] { 16843296 };

    public static final int[] dialogAttrIds = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903112, 2130903113, 2130903279, 2130903345, 2130903452, 2130903454, 2130903455, 2130903456, 2130903458, 2130903459, 2130903744, 2130903759, 2130903762, 2130903803, 2130903804 };

    public static final int[] alignAttrIds = new int[] { 2130903176, 2130903757, 2130903775 };

    public static final int[] marginAttrIds = new int[] { 16843277, 2130903303, 2130903304, 2130903305, 2130903306, 2130903681, 2130903734, 2130903968, 2130903969, 2130903970 };

    public static final int[] borderAttrIds = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903475, 2130903486, 2130903487, 2130903494, 2130903495, 2130903499 };

    public static final int[] cornerAttrIds = new int[] { 2130903164, 2130903945 };

    /**
     * A separate array object with the same contents as cornerAttrIds, so == between the two is
     * false while Arrays.equals is true.
     */
    public static final int[] checkAttrIds = new int[] { 2130903164, 2130903945 };

    public static final int[] drawableAttrIds = new int[] { 2130903759, 2130903762 };

    public static final int[] navigationAttrIds = new int[] { 16843958, 16844159, 2130903576 };

    public static final int[] toolbarAttrIds = new int[] { 16842804, 16844159, 2130903576 };

    public static final int[] progressAttrIds = new int[] { 2130903676, 2130903810, 2130903904 };

    /**
     * Its 25 entries are read by scrollAttrIndex0 to scrollAttrIndex24; index 3 reads 2130903345,
     * a value dialogAttrIds and listAttrIds also hold.
     */
    public static final int[] scrollAttrIds = new int[] { 16842964, 16842973, 16843039, 2130903345, 2130903433, 2130903474, 2130903476, 2130903478, 2130903479, 2130903480, 2130903481, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903496, 2130903499, 2130903639, 2130903759, 2130903762, 2130903806, 2130903807 };

    public static final int[] minAttrIds = new int[] { 2130903622 };

    public static final int[] hintAttrIds = new int[] { 2130903470 };

    public static final int[] gravityAttrIds = new int[] { 2130903131 };

    public static final int[] itemAttrIds = new int[] { 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284 };

    public static final int[] listAttrIds = new int[] { 16843039, 2130903074, 2130903089, 2130903109, 2130903112, 2130903113, 2130903345, 2130903630 };

    public static final int[] textViewAttrIds = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903414, 2130903423, 2130903853, 2130903881 };

    public static final int[] widthAttrIds = new int[] { 2130903879 };

    /**
     * The largest array here, with 65 entries; valid indexes run 0 to 64.
     */
    public static final int[] spinnerAttrIds = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903368, 2130903435, 2130903436, 2130903437, 2130903438, 2130903443, 2130903444, 2130903445, 2130903446, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903716, 2130903717, 2130903718, 2130903724, 2130903725, 2130903726, 2130903759, 2130903762, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903814, 2130903815, 2130903816 };

    /**
     * fontAttrIndex2 reads 2130903357, one above the value at fontAttrIndex1.
     */
    public static final int[] fontAttrIds = new int[] { 16842804, 2130903356, 2130903357 };
}
