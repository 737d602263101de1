/*
 * Applies a fixed Boolean circuit to the slices of a shared CipherState, so each call to transform
 * advances that state by one round. The constructor stores the state reference. transform then
 * reads and rewrites slices in one straight-line run of AND, OR, XOR and NOT assignments, with no
 * branches, loops, shifts or arithmetic. Because only bitwise operators are used, every bit
 * position of the slices is evaluated independently, and nothing carries between positions. Many
 * slices act as round inputs early in the call and are later reused as scratch or updated in
 * place, so the statement order carries meaning and cannot be changed freely.
 */
package com;

/**
 * One round of the bit-sliced transform; mixes the shared slices of the state in place.
 */
final class CipherRound implements BlockTransform {
    /**
     * The round keeps the reference it is given, not a copy. Every call to transform changes the
     * same CipherState object that any other holder of it sees.
     */
    private CipherState state;

    /**
     * cipherState is stored as is. A null argument is accepted here and only fails with a
     * NullPointerException at the first slice access in transform.
     */
    CipherRound(final CipherState cipherState) {
        state = cipherState;
    }

    /**
     * Each statement reads slices as they stand at that point, including slices already rewritten
     * earlier in the same call. There are no branches, loops or method calls, so every call runs
     * the same sequence of operations whatever the slice values are. The result is whatever the
     * slices hold after the last assignment, and repeated calls keep mixing the same object
     * further.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // slice67 is rebuilt by four chained updates: clear the bits set in slice34, XOR slice139,
        // OR slice105, XOR slice69. Single-bit trace: slice67=1, slice34=0, slice139=1,
        // slice105=0, slice69=0 gives 1, then 0, then 0, then 0. The finished value flows into
        // slice64 and from there into slice45.
        state.slice67 &= ~state.slice34;
        state.slice67 ^= state.slice139;
        state.slice67 |= state.slice105;
        state.slice67 ^= state.slice69;
        state.slice64 ^= state.slice67;
        state.slice45 ^= state.slice64;
        // The same four-step pattern builds slice114, ORing slice2 first and masking with slice34
        // third. The result feeds slice96, which is gated by slice10, XORed with slice141 and then
        // folded into slice43.
        state.slice114 |= state.slice2;
        state.slice114 ^= state.slice94;
        state.slice114 |= state.slice34;
        state.slice114 ^= state.slice152;
        state.slice96 ^= state.slice114;
        state.slice96 &= state.slice10;
        state.slice96 ^= state.slice141;
        state.slice43 ^= state.slice96;
        // slice78 is XORed with slice116 and folded into slice30 before slice78 is replaced on the
        // next line, so this XOR survives only through slice30.
        state.slice78 ^= state.slice116;
        state.slice30 ^= state.slice78;
        // From here slice78, slice116, slice96, slice141, slice114, slice152, slice94, slice64 and
        // slice67 are overwritten as scratch terms built from slice62, slice54, slice0 and
        // slice30. Their values from the lines above already live in slice45, slice43 and slice30,
        // which is why those folds must stay above this point.
        state.slice78 = state.slice30 & state.slice0;
        state.slice116 = state.slice62 & ~state.slice78;
        // slice96 and slice141 both start from the product slice62 & slice78. On the next line
        // slice141 becomes slice54 AND NOT that product, so the two slots diverge.
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;
        // Since slice78 is slice30 & slice0, this equals slice0 & ~slice30. Example: slice0=1 and
        // slice30=1 give slice78=1 and slice152=0, while slice0=1 and slice30=0 give slice152=1.
        state.slice152 = state.slice0 & ~state.slice78;
        // slice94, slice64, slice67 and finally slice152 itself all take slice62 & ~slice152.
        // slice152 is overwritten last, so the other three copies must be read before that
        // assignment.
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        state.slice64 ^= state.slice30;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 ^= state.slice78;
        state.slice67 |= state.slice54;
        state.slice152 = state.slice62 & ~state.slice152;
        // slice69 and slice139 form a short chain over slice30, slice160, slice163, slice38,
        // slice108 and slice6. The first slice69 value is consumed into slice139 before slice69 is
        // recomputed from slice160, slice59 and slice38.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 ^= state.slice163;
        state.slice69 ^= state.slice38;
        state.slice139 = state.slice108 & ~state.slice30;
        state.slice139 &= state.slice38;
        state.slice139 ^= state.slice163;
        state.slice139 &= ~state.slice6;
        state.slice139 ^= state.slice69;
        state.slice69 = state.slice160 & ~state.slice30;
        state.slice69 ^= state.slice59;
        state.slice69 &= state.slice38;
        // slice97 = slice30 | slice0 is reused in several products. The next two steps compute
        // (slice62 & ~slice97) ^ slice97, which equals slice62 | slice97: where slice97 is 1 the
        // XOR yields 1, and where it is 0 slice62 passes through. slice87 therefore becomes
        // slice54 & ~(slice62 | slice97).
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 ^= state.slice97;
        state.slice87 = state.slice54 & ~state.slice87;
        // slice111 starts as (slice62 & slice97) ^ slice30 and is XORed into slice114 before
        // slice111 is masked with slice54. slice114 must read the unmasked value, so the masking
        // has to come after.
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 ^= state.slice30;
        state.slice114 ^= state.slice111;
        state.slice114 |= state.slice38;
        state.slice111 = state.slice54 & state.slice111;
        state.slice162 = state.slice97 | state.slice54;
        // slice97 is read here before it is overwritten on the next line, where it becomes
        // slice116 ^ slice54.
        state.slice116 ^= state.slice97;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 & ~slice0 is a recurring factor. It is folded into slice152, slice130,
        // slice96 and slice116 before being narrowed by slice62 and rewritten.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 ^= state.slice18;
        state.slice152 &= ~state.slice54;
        state.slice152 ^= state.slice153;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 ^= state.slice130;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 ^= state.slice116;
        state.slice130 |= state.slice38;
        state.slice96 ^= state.slice18;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 ^= state.slice78;
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 ^= state.slice96;
        state.slice116 &= ~state.slice38;
        state.slice116 ^= state.slice97;
        state.slice18 = state.slice62 & state.slice18;
        // slice97 now holds slice30 ^ slice0, after the OR used at the start of this section.
        // slice96 and slice99 then split it by slice62, and each half is XORed with slice78.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 ^= state.slice97;
        state.slice67 ^= state.slice18;
        state.slice67 &= ~state.slice38;
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 ^= state.slice78;
        state.slice99 = state.slice62 & ~state.slice97;
        state.slice99 ^= state.slice78;
        // (slice60 & ~slice30) ^ slice60 equals slice60 & slice30, because the XOR cancels the
        // bits where slice30 is clear. The chain then masks with slice38, toggles by slice30,
        // clears by slice6 and toggles by slice30 again. The last step keeps only the slice14 bits
        // that the chain left clear.
        state.slice78 = state.slice60 & ~state.slice30;
        state.slice78 ^= state.slice60;
        state.slice78 &= state.slice38;
        state.slice78 ^= state.slice30;
        state.slice78 &= ~state.slice6;
        state.slice78 ^= state.slice30;
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 = slice0 & ~slice30 has the value slice152 had at its first assignment. It is
        // computed again because slice152 has been overwritten since.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 ^= state.slice64;
        state.slice66 |= state.slice38;
        state.slice66 ^= state.slice111;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 ^= state.slice99;
        // slice62 & slice147 is computed twice into slice99, because slice99 changes in between.
        // In the second copy the XOR with slice147 gives slice147 & ~slice62, which is then gated
        // by slice54.
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice97;
        state.slice141 ^= state.slice99;
        state.slice141 |= state.slice38;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice147;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        state.slice130 ^= state.slice99;
        state.slice130 &= state.slice46;
        state.slice130 = state.slice66 ^ state.slice130;
        // Unlike the scratch overwrites above, this XOR keeps the prior slice121 in the result.
        // The updated slice121 then sets bits in slice161, clears bits in slice76 and seeds
        // slice130, so those three lines must follow it.
        state.slice121 = state.slice130 ^ state.slice121;
        state.slice161 |= state.slice121;
        state.slice76 &= ~state.slice121;
        state.slice130 = state.slice121 | state.slice157;
        // slice66 is reused for a second term over slice54, slice147, slice153, slice38, slice144,
        // slice46 and slice116. That term is folded into slice9, and the updated slice9 drives the
        // block that follows.
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 &= ~state.slice38;
        state.slice66 ^= state.slice144;
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 = state.slice116 ^ state.slice66;
        state.slice9 = state.slice66 ^ state.slice9;
        // slice9 is split by slice134 into slice9 & slice134 here and slice9 & ~slice134 below,
        // and each part is further divided by slice115. slice116 and slice144 get the same value
        // here as separate starting points for later chains.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;
        state.slice137 ^= state.slice66;
        state.slice66 = state.slice9 & ~state.slice134;
        // (a & ~slice115) ^ a equals a & slice115, so slice153 ends up as slice9 & ~slice134 &
        // slice115. Example with a=1: slice115=1 gives 0^1=1, and slice115=0 gives 1^1=0.
        state.slice153 = state.slice66 & ~state.slice115;
        state.slice153 ^= state.slice66;
        state.slice99 = state.slice66 ^ state.slice115;
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 ^= state.slice137;
        state.slice66 &= state.slice89;
        state.slice66 ^= state.slice153;
        // slice153 now holds slice134 ^ slice9 and is folded into slice151. The updated slice151
        // is then split by slice89 into slice111 and slice64.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 ^= state.slice9;
        // slice74 = slice134 | slice9, so slice74 & ~slice9 on the next line reduces to slice134 &
        // ~slice9.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 ^= state.slice99;
        // slice164 absorbs slice124. Then slice124 becomes slice9 ^ (slice164 & slice89), and
        // slice164 itself takes the slice89 mask. slice164 is finished by an XOR with a slice116
        // built from slice74.
        state.slice164 ^= state.slice124;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 &= state.slice89;
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice89;
        // slice116 is recomputed from slice9 & ~slice115 and slice134, kept only where slice89 is
        // clear, and XORed with the current slice151. slice151 is then overwritten and reused as a
        // base.
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice89;
        state.slice116 = state.slice151 ^ state.slice116;
        // slice151 = slice134 & ~slice9 is the value slice124 held at its first assignment. The
        // next lines mask it with ~slice115 and carry it into slice144, slice18, slice111,
        // slice137 and slice158.
        state.slice151 = state.slice134 & ~state.slice9;
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 = state.slice151 & ~state.slice115;
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        // slice151 becomes slice153 ^ (slice89 | (slice9 ^ slice115)). It is read again only after
        // slice96 is final, to finish slice64.
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 combines slice147, slice54 and slice96 and is folded into slice67. Through
        // slice114, that result later reaches slice11.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 &= state.slice54;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        // These three steps form a selector: slice126 ^ ((slice126 ^ slice30) & ~slice38) gives
        // slice126 where slice38 is set and slice30 where it is clear. Example: slice126=1 and
        // slice30=0 give 1 when slice38=1 and 0 when slice38=0. The result is then ORed with
        // slice6.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 &= ~state.slice38;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 = slice60 & ~slice30 is shared by slice65 and slice96, and both are ORed with
        // slice6. slice96 also takes slice163 and slice38, and is then gated by slice14.
        state.slice126 = state.slice60 & ~state.slice30;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        // slice96 is finished by this XOR. Many of the statements below, down to the slice86
        // update, branch on it, so it must be complete before slice164 reads it on the next line.
        state.slice96 ^= state.slice33;
        state.slice164 &= ~state.slice96;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice96 and slice41 yield four products used below: slice96 & ~slice41 here, then
        // slice41 | slice96, slice96 & slice41 and slice41 ^ slice96. Most are paired with slice57
        // and then ORed with or masked by slice3.
        state.slice137 = state.slice96 & ~state.slice41;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 ^= state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice158 |= state.slice96;
        // slice137 is overwritten only after its first value has gone into slice13. From here it
        // means slice41 | slice96, so slice137 & ~slice96 below reduces to slice41 & ~slice96.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 &= state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 = state.slice128 ^ state.slice153;
        state.slice128 = state.slice137 & ~state.slice96;
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        // slice131 is first combined with slice137 and folded into slice126, and only then reused
        // as slice96 & slice41. In that role it feeds slice99 and slice100 and gives slice138 =
        // slice96 & ~slice41.
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 ^= state.slice3;
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        // slice57 & slice106 is computed twice because slice155 is rewritten between the uses. The
        // second copy goes to slice150, which had already been folded into slice155 before being
        // reused.
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 &= ~state.slice3;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice96 is folded into slice79 and, through it, into slice163 and slice127. These slots
        // keep their prior values as XOR terms instead of being overwritten.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        // The terms built from slice9 and slice89 above (slice124, slice18, slice64, slice111 and
        // slice86) are now each combined with slice96 by an OR or an AND NOT, then XORed with a
        // partner term.
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 &= ~state.slice96;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 &= ~state.slice96;
        state.slice64 = state.slice151 ^ state.slice64;
        // (slice57 & ~slice96) ^ slice96 equals slice57 | slice96. This value finishes slice150
        // and is then ORed with slice3.
        state.slice151 = state.slice57 & ~state.slice96;
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 &= ~state.slice96;
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        // A new chain over slice75, slice59, slice108, slice160 and slice30 starts here. slice75
        // is read on this line before it is masked in place further down. slice59 is reused as
        // scratch once its value has been read.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        state.slice75 &= ~state.slice30;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 &= state.slice38;
        // slice160 is reused as slice30 ^ slice62 and reaches slice162, slice141, slice87 and
        // slice114. slice114 is then masked by slice46, combined with slice67 and folded into
        // slice11.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // slice30 | slice60 is recomputed for slice114 here, for slice75 a few lines down and for
        // slice75 again later, because the target slot changes between uses. Each copy is combined
        // with a different slice: slice92, slice22 and slice38.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 &= ~state.slice38;
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~state.slice75;
        // slice69 = slice143 ^ (slice38 & (slice30 | slice108)) finishes slice94. slice94 is
        // folded with slice78 into slice29, which then drives the block down to slice52.
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        state.slice29 = state.slice78 ^ state.slice29;
        // slice78 is now slice45 ^ slice29. slice45 still holds the value folded in at the start
        // of the method, so that early fold must stay above this point.
        state.slice78 = state.slice45 ^ state.slice29;
        // slice95 becomes (slice29 | slice95) ^ slice73 and is then split by slice121. slice73
        // gets the slice95 bits outside slice121, and slice95 gets the slice121 bits where it was
        // clear. slice73 is written first because the split of slice95 reads slice95 before
        // overwriting it.
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        state.slice113 &= ~state.slice29;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;
        // slice145 goes through the same split as slice95. It is cleared by slice29, XORed with
        // slice85 and divided by slice121 into slice85 and slice145. Both halves are XORed with
        // slice107 and folded into slice62 and slice52.
        state.slice145 &= ~state.slice29;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // slice113 and slice73 receive the same value, slice45 & ~slice29 & ~slice37, as separate
        // starting points for later terms.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;
        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29.
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 &= ~state.slice29;
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        state.slice145 = state.slice29 & ~state.slice45;
        // slice122 absorbs slice30 and slice68 absorbs slice122. slice68 is then cleared by
        // slice38, XORed with slice152, gated by slice46 and finished with slice141. The result
        // updates slice61, which drives the next block.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 &= ~state.slice38;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        state.slice68 = state.slice31 | state.slice61;
        // slice61 is combined with slice15, slice23, slice31 and slice7. slice15 & ~slice61 and
        // slice15 & slice61 are each written into several slots, and computed again where the slot
        // holding them has been changed.
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;
        state.slice133 = state.slice61 ^ state.slice133;
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        // With slice107 = slice61 & ~slice23, slice61 & ~slice107 equals slice61 & slice23.
        // slice67 receives the same value directly a few lines down.
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        // (slice15 & ~slice107) ^ slice107 equals slice15 | slice107.
        state.slice92 = state.slice15 & ~state.slice107;
        state.slice92 = state.slice107 ^ state.slice92;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 &= state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 &= state.slice31;
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 = state.slice107 ^ state.slice97;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 &= state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        // slice133 is reused as slice23 ^ slice61 here and later as slice23 & ~slice61. slice152
        // below then becomes slice133 | slice61, which reduces to slice23 | slice61.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 &= ~state.slice31;
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 &= state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        state.slice136 = state.slice87 ^ state.slice136;
        state.slice87 = state.slice61 & ~state.slice110;
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        // The term is kept only where slice39 is clear, combined with slice116 and folded into
        // slice50. slice50 is next read in the slice26 block.
        state.slice68 &= ~state.slice39;
        state.slice68 = state.slice116 ^ state.slice68;
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice122 |= state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        // slice122 takes a final XOR with slice28 after slice136. It is read again where slice60
        // and slice6 are combined with it.
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 &= ~state.slice39;
        state.slice139 = state.slice162 ^ state.slice139;
        // slice54 is updated here. Earlier statements read its original value, and later reads
        // such as the slice54 & ~slice0 products see the new one, so no statement that uses
        // slice54 may be moved across this line.
        state.slice54 = state.slice139 ^ state.slice54;
        state.slice139 = state.slice15 & state.slice133;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;
        // slice108 is narrowed in place and combined with slice71 and slice75. The result updates
        // slice55, which clears bits in slice48 and selects the slice55 bits where the old slice91
        // was clear.
        state.slice108 &= ~state.slice30;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 &= state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice55 = state.slice75 ^ state.slice55;
        state.slice48 &= ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;
        state.slice142 = state.slice51 ^ state.slice142;
        // The slice51 block combines slice51 with slice5, slice27 and slice121. slice65 = slice5 |
        // slice51 is ORed with slice27 twice, once into slice59 and once in place. Both copies
        // equal slice27 | slice5 | slice51 until slice121 is ORed into slice59.
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;
        state.slice65 = state.slice27 | state.slice65;
        state.slice75 = state.slice51 & ~state.slice5;
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 ^= state.slice121;
        // With slice75 = slice51 & ~slice5, slice51 & ~slice75 reduces to slice51 & slice5, the
        // same value slice162 receives a few lines down.
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 &= ~state.slice121;
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 &= ~state.slice121;
        state.slice65 = state.slice51 ^ state.slice65;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;
        state.slice157 = state.slice51 & ~state.slice27;
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice75 ^ state.slice85;
        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;
        // slice75 is reused as slice5 & ~slice51, so slice75 | slice51 below equals slice5 |
        // slice51.
        state.slice75 = state.slice5 & ~state.slice51;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice67 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 = state.slice162 ^ state.slice71;
        state.slice162 = state.slice75 | state.slice51;
        // slice162 & ~slice27 is computed three times into slice136. Each copy is read, and then
        // the slot is overwritten before the next use.
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = state.slice136 ^ state.slice59;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = state.slice121 | state.slice136;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice121 | state.slice139;
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 ^= state.slice121;
        // slice1 and slice25 each read their own old value before replacing it. The chain ends in
        // slice80, which after an OR with slice63 and an XOR with slice103 updates slice12.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;
        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 = state.slice25 ^ state.slice80;
        state.slice80 |= state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;
        state.slice12 = state.slice80 ^ state.slice12;
        // slice12 is combined with slice101, slice36, slice4, slice20, slice112, slice146,
        // slice98, slice104 and slice129, and the slice28 mask is applied near the end. Several of
        // these slots are both read as inputs and rewritten within the block, so each read must
        // stay before the matching overwrite.
        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 &= ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        // (slice12 & ~slice112) ^ slice112 equals slice12 | slice112, which is then ORed with
        // slice36.
        state.slice33 = state.slice12 & ~state.slice112;
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 |= state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        state.slice70 = state.slice12 & ~state.slice146;
        state.slice70 = state.slice112 ^ state.slice70;
        // slice70 | slice36 is used for slice17 before slice70 itself is ORed with slice36, so
        // both see the same value. slice70 then takes slice1 and the slice28 mask.
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;
        state.slice70 |= state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 |= state.slice28;
        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        state.slice104 &= state.slice12;
        state.slice104 |= state.slice36;
        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;
        // slice129 reads its own old value here before being reused for the slice146 and slice103
        // terms.
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 = state.slice101 ^ state.slice129;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 &= ~state.slice36;
        state.slice129 = state.slice103 ^ state.slice129;
        state.slice129 &= ~state.slice28;
        state.slice129 = state.slice17 ^ state.slice129;
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;
        state.slice77 |= state.slice28;
        state.slice77 = state.slice33 ^ state.slice77;
        // slice58 & ~slice77 is combined with slice70 and folded into slice63. slice63 then leads
        // the block with slice31, slice39, slice55 and slice47.
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 = state.slice70 ^ state.slice33;
        state.slice63 = state.slice33 ^ state.slice63;
        state.slice33 = state.slice31 & ~state.slice63;
        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 &= ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 &= ~state.slice55;
        state.slice103 = state.slice33 ^ state.slice103;
        // With slice33 = slice31 & ~slice63, slice31 & ~slice33 reduces to slice31 & slice63, and
        // slice98 gets this same product again below. slice104 then becomes slice101 | slice39
        // through the XOR identity used above.
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~state.slice101;
        state.slice101 |= state.slice55;
        state.slice1 = state.slice39 & ~state.slice33;
        // slice98 = slice63 ^ slice31 is read several times, ANDed with and XORed against slice39
        // and folded into slice112, before it is overwritten with slice39 & ~slice98.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 &= ~state.slice55;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~state.slice98;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 ^= state.slice98;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 |= state.slice55;
        state.slice33 = state.slice39 & ~state.slice63;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice124 = state.slice63 & ~state.slice124;
        state.slice124 = state.slice64 ^ state.slice124;
        // slice12 is updated only after every read in the block that began with slice12, and
        // slice30 only after the slice30 products above. slice164 is read into slice30 before
        // being reused as slice63 | slice31.
        state.slice12 = state.slice124 ^ state.slice12;
        state.slice164 &= ~state.slice63;
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 |= state.slice55;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 &= ~state.slice63;
        state.slice111 = state.slice86 ^ state.slice111;
        // slice26 is updated and paired with slice34, which was updated earlier through slice73,
        // and with slice50. slice114 = slice26 | (slice34 & ~slice26) and slice92 = slice26 |
        // slice34 end up equal.
        state.slice26 = state.slice111 ^ state.slice26;
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        // (slice39 & ~slice63) ^ slice63 equals slice39 | slice63.
        state.slice68 = state.slice39 & ~state.slice63;
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~state.slice55;
        state.slice158 &= state.slice63;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 &= ~state.slice55;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        // The OR with slice89 and the XOR with slice112 complete a term that is folded into
        // slice8. slice125 is then rebuilt from slice39 and slice91 for slice124, which also takes
        // a final XOR with slice58.
        state.slice125 |= state.slice89;
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 = state.slice125 ^ state.slice8;
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 &= ~state.slice55;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 &= ~state.slice89;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 &= ~state.slice55;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 |= state.slice89;
        state.slice116 = state.slice67 ^ state.slice116;
        // slice60 is updated here. slice116 = (slice30 | slice60) ^ slice60 reduces to slice30 &
        // ~slice60. slice60 & ~slice30 is then written to slice67, slice68 and slice48 as separate
        // starting points.
        state.slice60 = state.slice116 ^ state.slice60;
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 &= ~state.slice89;
        state.slice118 = state.slice64 ^ state.slice118;
        // slice10 absorbs the slice118 chain. slice10 is read again in the slice2 and slice105
        // blocks, so this update must come first.
        state.slice10 = state.slice118 ^ state.slice10;
        state.slice77 &= ~state.slice58;
        state.slice77 = state.slice70 ^ state.slice77;
        // slice53 is updated and combined with slice29, slice45, slice110, slice145, slice78,
        // slice37, slice61 and slice7. slice53 & ~slice45 and slice53 & ~slice29 are computed more
        // than once because their slots change between uses.
        state.slice53 = state.slice77 ^ state.slice53;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 &= ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 &= ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 &= ~state.slice37;
        state.slice64 = state.slice53 & state.slice78;
        state.slice64 = state.slice78 ^ state.slice64;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 &= state.slice37;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 &= state.slice61;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 ^= state.slice118;
        state.slice113 |= state.slice7;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 ^= state.slice37;
        state.slice104 = state.slice53 & ~state.slice29;
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 = state.slice78 ^ state.slice164;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 &= state.slice61;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        // slice2 is updated from slice113. slice2 & ~slice149 is then written to three slots, and
        // slice125 becomes slice2 ^ (slice2 & ~slice149), which reduces to slice2 & slice149.
        state.slice2 = state.slice113 ^ state.slice2;
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & ~state.slice149;
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 &= ~state.slice10;
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 &= state.slice61;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 &= state.slice61;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 |= state.slice7;
        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice145 = state.slice145 ^ state.slice53;
        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 = state.slice95 ^ state.slice87;
        state.slice91 ^= state.slice87;
        // slice4 is updated and combined with slice26 and slice50. slice143 = slice4 & ~slice26
        // makes slice25 = slice4 & ~slice143 equal to slice4 & slice26. slice50 & slice143 is
        // written into four slots, each finished differently.
        state.slice4 = state.slice91 ^ state.slice4;
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 = state.slice87 ^ state.slice111;
        state.slice143 = state.slice4 & ~state.slice26;
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 = state.slice26 ^ state.slice143;
        state.slice18 = state.slice50 & ~state.slice4;
        state.slice18 = state.slice4 ^ state.slice18;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;
        // slice154 combines slice53, slice94, slice78, slice37 and slice103 and is joined with
        // slice69. That value is kept where slice7 is clear, combined with slice73 and folded into
        // slice16.
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 &= ~state.slice7;
        state.slice69 = state.slice73 ^ state.slice69;
        state.slice16 = state.slice69 ^ state.slice16;
        // slice16 and slice32 give four products. slice32 ^ (slice16 & ~slice32) equals slice32 |
        // slice16, followed by slice16 & ~slice32, slice32 ^ slice16 and slice16 & slice32.
        state.slice69 = state.slice16 & ~state.slice32;
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 &= state.slice61;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 &= ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 ^= state.slice118;
        state.slice77 &= ~state.slice7;
        state.slice77 = state.slice94 ^ state.slice77;
        // slice22 is updated and paired with slice60 and slice30. slice77 is slice60 | slice22
        // here and is later reused as slice22 & ~slice60. slice119 and slice77 both take that
        // value & ~slice30, and then only slice77 is XORed with slice82.
        state.slice22 = state.slice77 ^ state.slice22;
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 ^= state.slice77;
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 = state.slice30 | state.slice94;
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 &= ~state.slice30;
        state.slice77 = state.slice82 ^ state.slice77;
        // slice88 folds slice146 into its own old value, ORs slice28 and XORs slice80. slice80 is
        // then rebuilt from slice58 & ~slice88 and slice129 and folded into slice49.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 |= state.slice28;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice49 = state.slice80 ^ state.slice49;
        // slice49 and slice134 finish several terms from the slice96 block: slice138, slice72,
        // slice150, slice144 and slice74. slice74 is folded into slice14 before slice14 is read a
        // few lines down.
        state.slice138 |= state.slice49;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 |= state.slice134;
        state.slice72 |= state.slice49;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 |= state.slice49;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 &= ~state.slice134;
        state.slice144 &= ~state.slice49;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 |= state.slice49;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 |= state.slice134;
        state.slice74 = state.slice144 ^ state.slice74;
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;
        state.slice155 |= state.slice49;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0 is updated, and slice54 & ~slice0 is written to five slots (slice155, slice163,
        // slice66, slice127, slice99) as separate starting points. slice100 becomes slice30 &
        // ~(slice54 & slice0).
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;
        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 &= state.slice0;
        state.slice154 &= ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 &= state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;
        state.slice13 &= ~state.slice49;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 |= state.slice134;
        state.slice13 = state.slice72 ^ state.slice13;
        state.slice36 = state.slice13 ^ state.slice36;
        state.slice151 &= ~state.slice49;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        // slice105 is updated and combined with slice160, slice2, slice34, slice114, slice92,
        // slice86, slice26 and slice10. Many slots here hold partial results that are overwritten
        // within a few lines, so statement order decides which value each read sees.
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 &= ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 &= ~state.slice10;
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        // slice34 ^ (slice105 & slice34) reduces to slice34 & ~slice105, which is then ORed with
        // slice2.
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 |= state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 &= ~state.slice2;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 &= ~state.slice10;
        state.slice162 = state.slice13 ^ state.slice162;
        // slice13 is reused as slice10 & (slice2 | slice105) only after its earlier value has been
        // folded into slice162.
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 |= state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 &= ~state.slice2;
        state.slice151 = state.slice92 ^ state.slice151;
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58 reads its own old value here, and the earlier reads into slice33, slice124,
        // slice77 and slice80 all come before this line. The result updates slice35, which drives
        // the remaining block with slice19, slice27, slice57, slice3 and slice43.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;
        state.slice161 |= state.slice35;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 &= state.slice43;
        state.slice65 &= ~state.slice35;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 |= state.slice35;
        state.slice75 = state.slice97 ^ state.slice75;
        // slice97 = slice19 & ~slice35 makes slice108 = slice19 & ~slice97 equal slice19 &
        // slice35. slice58 and the in-place slice108 then both take slice27 | that value.
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;
        state.slice133 = state.slice3 | state.slice108;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 |= state.slice27;
        state.slice108 &= state.slice57;
        // slice97 ^ (slice97 & ~slice27) reduces to slice97 & slice27, which is then masked by
        // slice57.
        state.slice129 = state.slice97 & ~state.slice27;
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 &= state.slice57;
        state.slice157 &= ~state.slice35;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        // slice6 is updated. slice161 = (slice6 | slice122) ^ slice122 reduces to slice6 &
        // ~slice122, and slice157 and slice161 both take it masked by slice60. slice88 is rebuilt
        // as slice6 | slice122 and read for slice153 before slice60 is ORed into it.
        state.slice6 = state.slice161 ^ state.slice6;
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 &= state.slice60;
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;
        state.slice88 |= state.slice60;
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 &= state.slice57;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        state.slice160 &= ~state.slice11;
        state.slice130 |= state.slice35;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 = state.slice65 ^ state.slice130;
        // slice135 is updated. It then clears bits in slice151, slice101, slice125 and slice2, or
        // is ORed into slice112 and slice33, and these results update slice39, slice45 and
        // slice134.
        state.slice135 = state.slice130 ^ state.slice135;
        state.slice151 &= ~state.slice135;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 &= ~state.slice135;
        state.slice101 = state.slice164 ^ state.slice101;
        state.slice45 = state.slice101 ^ state.slice45;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 |= state.slice135;
        state.slice112 = state.slice162 ^ state.slice112;
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 |= state.slice135;
        state.slice33 = state.slice150 ^ state.slice33;
        state.slice33 ^= state.slice43;
        state.slice125 &= ~state.slice135;
        state.slice76 |= state.slice35;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 &= state.slice43;
        // slice159 absorbs slice35 ^ slice19 and is read into slice150 before it is ORed with
        // slice57.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 |= state.slice57;
        // slice112 = slice35 & ~slice19, and slice112 & ~slice27 is written to both slice164 and
        // slice151. slice35 & ~slice27 is likewise written twice into slice13, and each copy is
        // finished differently.
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 ^= state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 &= ~state.slice3;
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 &= state.slice57;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 &= ~state.slice3;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        // slice151 becomes slice97 ^ (slice27 | slice35), and slice130 = slice151 | slice57 is the
        // last assignment, so slice130 keeps this value when transform returns.
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
    }
}
