/*
 * Builds, once at class load, a lookup table of the 40 QR code versions, where each version
 * carries several error-correction block sets and a total codeword count derived from its first
 * set. Callers fetch an entry through forNumber, which maps version n to array slot n - 1. Each
 * ECBlocks pairs one error-correction codeword count with groups of ECBlock, and each group gives
 * how many blocks share one data codeword count. The constructor relies on every set of a version
 * adding up to the same total and reads only the first; version 3, for instance, gives 70 from
 * each of its sets.
 */
package app.qrcode;

/**
 * QR version metadata — total codeword count and error-correction block layout for versions 1-40.
 */
public final class QrVersion {

    /**
     * Built once during class initialization; slot i holds version i + 1 because buildVersions
     * lists versions in ascending order from 1 to 40. forNumber depends on this ordering, so
     * inserting or reordering entries would shift lookups to the wrong version.
     */
    public static final QrVersion[] VERSIONS = buildVersions();

    /**
     * Version number from 1 to 40 as passed to the constructor; toString prints it, and
     * forNumber's array index is this value minus one.
     */
    public final int number;
    /**
     * Data plus error-correction codewords across all blocks, computed once in the constructor
     * from the first block set; for version 1 that is 1 × (19 + 7) = 26, and for version 40 it is
     * 19 × (118 + 30) + 6 × (119 + 30) = 3706.
     */
    public final int totalCodewords;
    /**
     * Block sets in the order given to the constructor; the varargs array built at each call site
     * is stored as this field.
     */
    public final ECBlocks[] ecBlockSets;

    /**
     * Looks a version up by its number; the argument is the version number itself, not an array
     * index.
     */
    public static QrVersion forNumber(int versionNumber) {
        // Rejects 0, negatives and anything above 40 before indexing, so callers get an
        // IllegalArgumentException with no message instead of an ArrayIndexOutOfBoundsException.
        if (versionNumber <= 0 || versionNumber > 40) {
            throw new IllegalArgumentException();
        }
        // Version 7, for example, reads VERSIONS[6]; every call for the same number returns the
        // same instance from the table.
        return VERSIONS[versionNumber - 1];
    }

    /**
     * Derives totalCodewords eagerly so lookups never recompute it. At least one block set is
     * required: with none, reading ecBlockSets[0] throws ArrayIndexOutOfBoundsException.
     */
    public QrVersion(int number, ECBlocks... ecBlockSets) {
        this.number = number;
        this.ecBlockSets = ecBlockSets;
        // Only the first set is inspected; the other sets of a version must describe the same
        // number of codewords split a different way, or totalCodewords would be right for the
        // first set alone.
        int ecCodewordsPerBlock = ecBlockSets[0].ecCodewordsPerBlock;
        ECBlock[] ecBlocks = ecBlockSets[0].ecBlocks;
        // Running sum across groups; an int is ample, since the largest version totals 3706.
        int total = 0;
        // Each group contributes count blocks, and every block holds its own data codewords plus
        // the set's shared error-correction codewords. Version 5's first set gives 1 × (108 + 26)
        // = 134; its third set, 2 × (15 + 18) + 2 × (16 + 18) = 66 + 68, also gives 134.
        for (ECBlock ecBlock : ecBlocks) {
            total += ecBlock.count * (ecBlock.dataCodewords + ecCodewordsPerBlock);
        }
        this.totalCodewords = total;
    }

    /**
     * Creates fresh QrVersion objects on every call; the static VERSIONS field calls it once, and
     * any other caller gets a separate but equal table. Entries must stay in ascending version
     * order starting at 1, because forNumber indexes by number minus one.
     */
    public static QrVersion[] buildVersions() {
        return new QrVersion[]{
            new QrVersion(1,
                new ECBlocks(7, new ECBlock(1, 19)),
                new ECBlocks(10, new ECBlock(1, 16)),
                new ECBlocks(13, new ECBlock(1, 13)),
                new ECBlocks(17, new ECBlock(1, 9))),
            new QrVersion(2,
                new ECBlocks(10, new ECBlock(1, 34)),
                new ECBlocks(16, new ECBlock(1, 28)),
                new ECBlocks(22, new ECBlock(1, 22)),
                new ECBlocks(28, new ECBlock(1, 16))),
            new QrVersion(3,
                new ECBlocks(15, new ECBlock(1, 55)),
                new ECBlocks(26, new ECBlock(1, 44)),
                new ECBlocks(18, new ECBlock(2, 17)),
                new ECBlocks(22, new ECBlock(2, 13))),
            new QrVersion(4,
                new ECBlocks(20, new ECBlock(1, 80)),
                new ECBlocks(18, new ECBlock(2, 32)),
                new ECBlocks(26, new ECBlock(2, 24)),
                new ECBlocks(16, new ECBlock(4, 9))),
            new QrVersion(5,
                new ECBlocks(26, new ECBlock(1, 108)),
                new ECBlocks(24, new ECBlock(2, 43)),
                new ECBlocks(18, new ECBlock(2, 15), new ECBlock(2, 16)),
                new ECBlocks(22, new ECBlock(2, 11), new ECBlock(2, 12))),
            new QrVersion(6,
                new ECBlocks(18, new ECBlock(2, 68)),
                new ECBlocks(16, new ECBlock(4, 27)),
                new ECBlocks(24, new ECBlock(4, 19)),
                new ECBlocks(28, new ECBlock(4, 15))),
            new QrVersion(7,
                new ECBlocks(20, new ECBlock(2, 78)),
                new ECBlocks(18, new ECBlock(4, 31)),
                new ECBlocks(18, new ECBlock(2, 14), new ECBlock(4, 15)),
                new ECBlocks(26, new ECBlock(4, 13), new ECBlock(1, 14))),
            new QrVersion(8,
                new ECBlocks(24, new ECBlock(2, 97)),
                new ECBlocks(22, new ECBlock(2, 38), new ECBlock(2, 39)),
                new ECBlocks(22, new ECBlock(4, 18), new ECBlock(2, 19)),
                new ECBlocks(26, new ECBlock(4, 14), new ECBlock(2, 15))),
            new QrVersion(9,
                new ECBlocks(30, new ECBlock(2, 116)),
                new ECBlocks(22, new ECBlock(3, 36), new ECBlock(2, 37)),
                new ECBlocks(20, new ECBlock(4, 16), new ECBlock(4, 17)),
                new ECBlocks(24, new ECBlock(4, 12), new ECBlock(4, 13))),
            new QrVersion(10,
                new ECBlocks(18, new ECBlock(2, 68), new ECBlock(2, 69)),
                new ECBlocks(26, new ECBlock(4, 43), new ECBlock(1, 44)),
                new ECBlocks(24, new ECBlock(6, 19), new ECBlock(2, 20)),
                new ECBlocks(28, new ECBlock(6, 15), new ECBlock(2, 16))),
            new QrVersion(11,
                new ECBlocks(20, new ECBlock(4, 81)),
                new ECBlocks(30, new ECBlock(1, 50), new ECBlock(4, 51)),
                new ECBlocks(28, new ECBlock(4, 22), new ECBlock(4, 23)),
                new ECBlocks(24, new ECBlock(3, 12), new ECBlock(8, 13))),
            new QrVersion(12,
                new ECBlocks(24, new ECBlock(2, 92), new ECBlock(2, 93)),
                new ECBlocks(22, new ECBlock(6, 36), new ECBlock(2, 37)),
                new ECBlocks(26, new ECBlock(4, 20), new ECBlock(6, 21)),
                new ECBlocks(28, new ECBlock(7, 14), new ECBlock(4, 15))),
            new QrVersion(13,
                new ECBlocks(26, new ECBlock(4, 107)),
                new ECBlocks(22, new ECBlock(8, 37), new ECBlock(1, 38)),
                new ECBlocks(24, new ECBlock(8, 20), new ECBlock(4, 21)),
                new ECBlocks(22, new ECBlock(12, 11), new ECBlock(4, 12))),
            new QrVersion(14,
                new ECBlocks(30, new ECBlock(3, 115), new ECBlock(1, 116)),
                new ECBlocks(24, new ECBlock(4, 40), new ECBlock(5, 41)),
                new ECBlocks(20, new ECBlock(11, 16), new ECBlock(5, 17)),
                new ECBlocks(24, new ECBlock(11, 12), new ECBlock(5, 13))),
            new QrVersion(15,
                new ECBlocks(22, new ECBlock(5, 87), new ECBlock(1, 88)),
                new ECBlocks(24, new ECBlock(5, 41), new ECBlock(5, 42)),
                new ECBlocks(30, new ECBlock(5, 24), new ECBlock(7, 25)),
                new ECBlocks(24, new ECBlock(11, 12), new ECBlock(7, 13))),
            new QrVersion(16,
                new ECBlocks(24, new ECBlock(5, 98), new ECBlock(1, 99)),
                new ECBlocks(28, new ECBlock(7, 45), new ECBlock(3, 46)),
                new ECBlocks(24, new ECBlock(15, 19), new ECBlock(2, 20)),
                new ECBlocks(30, new ECBlock(3, 15), new ECBlock(13, 16))),
            new QrVersion(17,
                new ECBlocks(28, new ECBlock(1, 107), new ECBlock(5, 108)),
                new ECBlocks(28, new ECBlock(10, 46), new ECBlock(1, 47)),
                new ECBlocks(28, new ECBlock(1, 22), new ECBlock(15, 23)),
                new ECBlocks(28, new ECBlock(2, 14), new ECBlock(17, 15))),
            new QrVersion(18,
                new ECBlocks(30, new ECBlock(5, 120), new ECBlock(1, 121)),
                new ECBlocks(26, new ECBlock(9, 43), new ECBlock(4, 44)),
                new ECBlocks(28, new ECBlock(17, 22), new ECBlock(1, 23)),
                new ECBlocks(28, new ECBlock(2, 14), new ECBlock(19, 15))),
            new QrVersion(19,
                new ECBlocks(28, new ECBlock(3, 113), new ECBlock(4, 114)),
                new ECBlocks(26, new ECBlock(3, 44), new ECBlock(11, 45)),
                new ECBlocks(26, new ECBlock(17, 21), new ECBlock(4, 22)),
                new ECBlocks(26, new ECBlock(9, 13), new ECBlock(16, 14))),
            new QrVersion(20,
                new ECBlocks(28, new ECBlock(3, 107), new ECBlock(5, 108)),
                new ECBlocks(26, new ECBlock(3, 41), new ECBlock(13, 42)),
                new ECBlocks(30, new ECBlock(15, 24), new ECBlock(5, 25)),
                new ECBlocks(28, new ECBlock(15, 15), new ECBlock(10, 16))),
            new QrVersion(21,
                new ECBlocks(28, new ECBlock(4, 116), new ECBlock(4, 117)),
                new ECBlocks(26, new ECBlock(17, 42)),
                new ECBlocks(28, new ECBlock(17, 22), new ECBlock(6, 23)),
                new ECBlocks(30, new ECBlock(19, 16), new ECBlock(6, 17))),
            new QrVersion(22,
                new ECBlocks(28, new ECBlock(2, 111), new ECBlock(7, 112)),
                new ECBlocks(28, new ECBlock(17, 46)),
                new ECBlocks(30, new ECBlock(7, 24), new ECBlock(16, 25)),
                new ECBlocks(24, new ECBlock(34, 13))),
            new QrVersion(23,
                new ECBlocks(30, new ECBlock(4, 121), new ECBlock(5, 122)),
                new ECBlocks(28, new ECBlock(4, 47), new ECBlock(14, 48)),
                new ECBlocks(30, new ECBlock(11, 24), new ECBlock(14, 25)),
                new ECBlocks(30, new ECBlock(16, 15), new ECBlock(14, 16))),
            new QrVersion(24,
                new ECBlocks(30, new ECBlock(6, 117), new ECBlock(4, 118)),
                new ECBlocks(28, new ECBlock(6, 45), new ECBlock(14, 46)),
                new ECBlocks(30, new ECBlock(11, 24), new ECBlock(16, 25)),
                new ECBlocks(30, new ECBlock(30, 16), new ECBlock(2, 17))),
            new QrVersion(25,
                new ECBlocks(26, new ECBlock(8, 106), new ECBlock(4, 107)),
                new ECBlocks(28, new ECBlock(8, 47), new ECBlock(13, 48)),
                new ECBlocks(30, new ECBlock(7, 24), new ECBlock(22, 25)),
                new ECBlocks(30, new ECBlock(22, 15), new ECBlock(13, 16))),
            new QrVersion(26,
                new ECBlocks(28, new ECBlock(10, 114), new ECBlock(2, 115)),
                new ECBlocks(28, new ECBlock(19, 46), new ECBlock(4, 47)),
                new ECBlocks(28, new ECBlock(28, 22), new ECBlock(6, 23)),
                new ECBlocks(30, new ECBlock(33, 16), new ECBlock(4, 17))),
            new QrVersion(27,
                new ECBlocks(30, new ECBlock(8, 122), new ECBlock(4, 123)),
                new ECBlocks(28, new ECBlock(22, 45), new ECBlock(3, 46)),
                new ECBlocks(30, new ECBlock(8, 23), new ECBlock(26, 24)),
                new ECBlocks(30, new ECBlock(12, 15), new ECBlock(28, 16))),
            new QrVersion(28,
                new ECBlocks(30, new ECBlock(3, 117), new ECBlock(10, 118)),
                new ECBlocks(28, new ECBlock(3, 45), new ECBlock(23, 46)),
                new ECBlocks(30, new ECBlock(4, 24), new ECBlock(31, 25)),
                new ECBlocks(30, new ECBlock(11, 15), new ECBlock(31, 16))),
            new QrVersion(29,
                new ECBlocks(30, new ECBlock(7, 116), new ECBlock(7, 117)),
                new ECBlocks(28, new ECBlock(21, 45), new ECBlock(7, 46)),
                new ECBlocks(30, new ECBlock(1, 23), new ECBlock(37, 24)),
                new ECBlocks(30, new ECBlock(19, 15), new ECBlock(26, 16))),
            new QrVersion(30,
                new ECBlocks(30, new ECBlock(5, 115), new ECBlock(10, 116)),
                new ECBlocks(28, new ECBlock(19, 47), new ECBlock(10, 48)),
                new ECBlocks(30, new ECBlock(15, 24), new ECBlock(25, 25)),
                new ECBlocks(30, new ECBlock(23, 15), new ECBlock(25, 16))),
            new QrVersion(31,
                new ECBlocks(30, new ECBlock(13, 115), new ECBlock(3, 116)),
                new ECBlocks(28, new ECBlock(2, 46), new ECBlock(29, 47)),
                new ECBlocks(30, new ECBlock(42, 24), new ECBlock(1, 25)),
                new ECBlocks(30, new ECBlock(23, 15), new ECBlock(28, 16))),
            new QrVersion(32,
                new ECBlocks(30, new ECBlock(17, 115)),
                new ECBlocks(28, new ECBlock(10, 46), new ECBlock(23, 47)),
                new ECBlocks(30, new ECBlock(10, 24), new ECBlock(35, 25)),
                new ECBlocks(30, new ECBlock(19, 15), new ECBlock(35, 16))),
            new QrVersion(33,
                new ECBlocks(30, new ECBlock(17, 115), new ECBlock(1, 116)),
                new ECBlocks(28, new ECBlock(14, 46), new ECBlock(21, 47)),
                new ECBlocks(30, new ECBlock(29, 24), new ECBlock(19, 25)),
                new ECBlocks(30, new ECBlock(11, 15), new ECBlock(46, 16))),
            new QrVersion(34,
                new ECBlocks(30, new ECBlock(13, 115), new ECBlock(6, 116)),
                new ECBlocks(28, new ECBlock(14, 46), new ECBlock(23, 47)),
                new ECBlocks(30, new ECBlock(44, 24), new ECBlock(7, 25)),
                new ECBlocks(30, new ECBlock(59, 16), new ECBlock(1, 17))),
            new QrVersion(35,
                new ECBlocks(30, new ECBlock(12, 121), new ECBlock(7, 122)),
                new ECBlocks(28, new ECBlock(12, 47), new ECBlock(26, 48)),
                new ECBlocks(30, new ECBlock(39, 24), new ECBlock(14, 25)),
                new ECBlocks(30, new ECBlock(22, 15), new ECBlock(41, 16))),
            new QrVersion(36,
                new ECBlocks(30, new ECBlock(6, 121), new ECBlock(14, 122)),
                new ECBlocks(28, new ECBlock(6, 47), new ECBlock(34, 48)),
                new ECBlocks(30, new ECBlock(46, 24), new ECBlock(10, 25)),
                new ECBlocks(30, new ECBlock(2, 15), new ECBlock(64, 16))),
            new QrVersion(37,
                new ECBlocks(30, new ECBlock(17, 122), new ECBlock(4, 123)),
                new ECBlocks(28, new ECBlock(29, 46), new ECBlock(14, 47)),
                new ECBlocks(30, new ECBlock(49, 24), new ECBlock(10, 25)),
                new ECBlocks(30, new ECBlock(24, 15), new ECBlock(46, 16))),
            new QrVersion(38,
                new ECBlocks(30, new ECBlock(4, 122), new ECBlock(18, 123)),
                new ECBlocks(28, new ECBlock(13, 46), new ECBlock(32, 47)),
                new ECBlocks(30, new ECBlock(48, 24), new ECBlock(14, 25)),
                new ECBlocks(30, new ECBlock(42, 15), new ECBlock(32, 16))),
            new QrVersion(39,
                new ECBlocks(30, new ECBlock(20, 117), new ECBlock(4, 118)),
                new ECBlocks(28, new ECBlock(40, 47), new ECBlock(7, 48)),
                new ECBlocks(30, new ECBlock(43, 24), new ECBlock(22, 25)),
                new ECBlocks(30, new ECBlock(10, 15), new ECBlock(67, 16))),
            new QrVersion(40,
                new ECBlocks(30, new ECBlock(19, 118), new ECBlock(6, 119)),
                new ECBlocks(28, new ECBlock(18, 47), new ECBlock(31, 48)),
                new ECBlocks(30, new ECBlock(34, 24), new ECBlock(34, 25)),
                new ECBlocks(30, new ECBlock(20, 15), new ECBlock(61, 16)))
        };
    }

    /**
     * One way of splitting a version's codewords into blocks: every block gets the same number of
     * error-correction codewords, while the groups in ecBlocks may differ in data codewords. A
     * set's data capacity is the sum of count × dataCodewords; for version 5's third set that is 2
     * × 15 + 2 × 16 = 62 data codewords, alongside 4 × 18 = 72 error-correction codewords.
     */
    public static final class ECBlocks {
        /**
         * Applies to each block in every group of this set, not to the set as a whole.
         */
        public final int ecCodewordsPerBlock;
        /**
         * Groups of blocks, each giving a block count and a data codeword count; a set with two
         * groups mixes blocks of two sizes, such as 2 blocks of 15 and 2 of 16.
         */
        public final ECBlock[] ecBlocks;

        /**
         * Stores the varargs array directly; a set built with no blocks would add 0 to a version's
         * total.
         */
        public ECBlocks(int ecCodewordsPerBlock, ECBlock... ecBlocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.ecBlocks = ecBlocks;
        }
    }

    /**
     * A run of count identical blocks, each carrying dataCodewords data codewords; the
     * error-correction size comes from the enclosing ECBlocks.
     */
    public static final class ECBlock {
        /**
         * Number of blocks in this group; it is multiplied by the full per-block length when
         * totals are summed.
         */
        public final int count;
        /**
         * Data codewords per block in this group; the block's full length adds the set's
         * ecCodewordsPerBlock, e.g. 108 + 26 = 134 for version 5's first set.
         */
        public final int dataCodewords;

        public ECBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    @Override
    public final String toString() {
        // Prints just the version number, so version 12 shows as 12.
        return String.valueOf(number);
    }
}
