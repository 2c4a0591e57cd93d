// Fixed-point sine and cosine tables, scaled by 10000 and indexed by degree
public class Trig
{
    /**
     * Holds 361 entries, so every whole degree from 0 through 360 inclusive has a slot; any other
     * index, including a negative angle, throws ArrayIndexOutOfBoundsException, so an angle must
     * already lie in that range when it is used as an index.
     */
    static int[] sinTable = new int[361];
    /**
     * Filled alongside sinTable, one assignment per degree; the two entries at one index form a
     * point about 10000 from the origin, and for entry 45 the squares 7099² + 7042² = 99985565
     * come within about 0.02% of 10000² = 100000000.
     */
    static int[] cosTable = new int[361];

    /**
     * Both arrays are static but are filled only here, so every entry reads 0 until some code
     * constructs a Trig; constructing it again rewrites the same constants and leaves the tables
     * unchanged. There is no lookup method, so readers index the arrays directly.
     */
    public Trig()
    {
        // At 0 degrees the pair is (0, 10000), the full scale. Multiplying a length by an entry
        // and dividing by 10000 returns it in the original units, so a length of 250 times
        // cosTable[0] gives 2500000 / 10000 = 250.
        sinTable[0] = 0;
        cosTable[0] = 10000;

        // Neighbouring sine entries near 0 differ by about 175, so one degree moves a 10000-scaled
        // result by under 2%; a length of 100 turned by one degree gets a sideways part of 100 *
        // 175 / 10000 = 1 after integer division.
        sinTable[1] = 175;
        cosTable[1] = 9998;

        sinTable[2] = 350;
        cosTable[2] = 9993;

        sinTable[3] = 526;
        cosTable[3] = 9986;

        sinTable[4] = 701;
        cosTable[4] = 9975;

        // Small lengths lose most of this precision: at 5 degrees a length of 10 gives 10 * 876 /
        // 10000 = 0, so the angle has no visible effect until the multiplier is large enough.
        sinTable[5] = 876;
        cosTable[5] = 9961;

        sinTable[6] = 1050;
        cosTable[6] = 9944;

        sinTable[7] = 1224;
        cosTable[7] = 9924;

        sinTable[8] = 1398;
        cosTable[8] = 9901;

        sinTable[9] = 1572;
        cosTable[9] = 9875;

        // At 10 degrees a 300-unit length splits into 300 * 1745 / 10000 = 52 across and 300 *
        // 9846 / 10000 = 295 along; integer division drops the fractions .35 and .38.
        sinTable[10] = 1745;
        cosTable[10] = 9846;

        sinTable[11] = 1917;
        cosTable[11] = 9814;

        sinTable[12] = 2089;
        cosTable[12] = 9779;

        sinTable[13] = 2260;
        cosTable[13] = 9741;

        sinTable[14] = 2431;
        cosTable[14] = 9699;

        sinTable[15] = 2601;
        cosTable[15] = 9655;

        sinTable[16] = 2770;
        cosTable[16] = 9608;

        sinTable[17] = 2938;
        cosTable[17] = 9558;

        sinTable[18] = 3105;
        cosTable[18] = 9505;

        sinTable[19] = 3271;
        cosTable[19] = 9449;

        sinTable[20] = 3437;
        cosTable[20] = 9390;

        sinTable[21] = 3601;
        cosTable[21] = 9328;

        sinTable[22] = 3764;
        cosTable[22] = 9264;

        sinTable[23] = 3926;
        cosTable[23] = 9196;

        sinTable[24] = 4087;
        cosTable[24] = 9126;

        sinTable[25] = 4246;
        cosTable[25] = 9053;

        sinTable[26] = 4404;
        cosTable[26] = 8977;

        sinTable[27] = 4561;
        cosTable[27] = 8898;

        sinTable[28] = 4717;
        cosTable[28] = 8817;

        sinTable[29] = 4871;
        cosTable[29] = 8733;

        // At 30 degrees a length of 1000 gives 1000 * 5023 / 10000 = 502 for the sine part and
        // 1000 * 8646 / 10000 = 864 for the cosine part.
        sinTable[30] = 5023;
        cosTable[30] = 8646;

        sinTable[31] = 5174;
        cosTable[31] = 8557;

        sinTable[32] = 5323;
        cosTable[32] = 8465;

        sinTable[33] = 5471;
        cosTable[33] = 8370;

        sinTable[34] = 5617;
        cosTable[34] = 8273;

        sinTable[35] = 5761;
        cosTable[35] = 8173;

        sinTable[36] = 5904;
        cosTable[36] = 8070;

        sinTable[37] = 6044;
        cosTable[37] = 7966;

        sinTable[38] = 6183;
        cosTable[38] = 7858;

        sinTable[39] = 6320;
        cosTable[39] = 7749;

        sinTable[40] = 6455;
        cosTable[40] = 7637;

        sinTable[41] = 6588;
        cosTable[41] = 7522;

        sinTable[42] = 6719;
        cosTable[42] = 7405;

        sinTable[43] = 6848;
        cosTable[43] = 7286;

        sinTable[44] = 6975;
        cosTable[44] = 7165;

        // Sine overtakes cosine between entries 44 and 45: at 44 cosine 7165 still exceeds sine
        // 6975, and at 45 sine 7099 exceeds cosine 7042.
        sinTable[45] = 7099;
        cosTable[45] = 7042;

        sinTable[46] = 7222;
        cosTable[46] = 6916;

        sinTable[47] = 7342;
        cosTable[47] = 6788;

        sinTable[48] = 7460;
        cosTable[48] = 6658;

        sinTable[49] = 7576;
        cosTable[49] = 6527;

        sinTable[50] = 7689;
        cosTable[50] = 6393;

        sinTable[51] = 7800;
        cosTable[51] = 6257;

        sinTable[52] = 7909;
        cosTable[52] = 6119;

        sinTable[53] = 8015;
        cosTable[53] = 5979;

        sinTable[54] = 8118;
        cosTable[54] = 5838;

        sinTable[55] = 8219;
        cosTable[55] = 5694;

        sinTable[56] = 8318;
        cosTable[56] = 5549;

        sinTable[57] = 8414;
        cosTable[57] = 5403;

        sinTable[58] = 8508;
        cosTable[58] = 5254;

        sinTable[59] = 8599;
        cosTable[59] = 5104;

        // At 60 degrees 8687² + 4952² = 99986273, again just under 10000², so the length of a
        // rotated vector stays within rounding of the original.
        sinTable[60] = 8687;
        cosTable[60] = 4952;

        sinTable[61] = 8772;
        cosTable[61] = 4799;

        sinTable[62] = 8855;
        cosTable[62] = 4645;

        sinTable[63] = 8935;
        cosTable[63] = 4488;

        sinTable[64] = 9013;
        cosTable[64] = 4331;

        sinTable[65] = 9087;
        cosTable[65] = 4172;

        sinTable[66] = 9159;
        cosTable[66] = 4012;

        sinTable[67] = 9228;
        cosTable[67] = 3851;

        sinTable[68] = 9294;
        cosTable[68] = 3688;

        sinTable[69] = 9358;
        cosTable[69] = 3525;

        sinTable[70] = 9418;
        cosTable[70] = 3360;

        sinTable[71] = 9475;
        cosTable[71] = 3194;

        sinTable[72] = 9530;
        cosTable[72] = 3028;

        sinTable[73] = 9582;
        cosTable[73] = 2860;

        sinTable[74] = 9630;
        cosTable[74] = 2691;

        sinTable[75] = 9676;
        cosTable[75] = 2522;

        sinTable[76] = 9719;
        cosTable[76] = 2352;

        sinTable[77] = 9759;
        cosTable[77] = 2181;

        sinTable[78] = 9795;
        cosTable[78] = 2009;

        sinTable[79] = 9829;
        cosTable[79] = 1837;

        // Near the top of the sine curve, adjacent sine entries differ by only 3 to about 30, so
        // small angle changes barely move a sine result, while cosine entries still change by
        // about 170 per degree.
        sinTable[80] = 9860;
        cosTable[80] = 1665;

        sinTable[81] = 9888;
        cosTable[81] = 1491;

        sinTable[82] = 9912;
        cosTable[82] = 1318;

        sinTable[83] = 9934;
        cosTable[83] = 1144;

        sinTable[84] = 9952;
        cosTable[84] = 969;

        sinTable[85] = 9968;
        cosTable[85] = 794;

        sinTable[86] = 9980;
        cosTable[86] = 619;

        sinTable[87] = 9990;
        cosTable[87] = 444;

        sinTable[88] = 9996;
        cosTable[88] = 269;

        // Entries 89 and 90 both store 9999, the largest sine value in the table, and cosine
        // changes sign between them, from 93 at 89 to -81 at 90.
        sinTable[89] = 9999;
        cosTable[89] = 93;

        sinTable[90] = 9999;
        cosTable[90] = -81;

        sinTable[91] = 9996;
        cosTable[91] = -256;

        sinTable[92] = 9990;
        cosTable[92] = -432;

        sinTable[93] = 9981;
        cosTable[93] = -607;

        sinTable[94] = 9969;
        cosTable[94] = -782;

        sinTable[95] = 9954;
        cosTable[95] = -957;

        sinTable[96] = 9935;
        cosTable[96] = -1131;

        sinTable[97] = 9914;
        cosTable[97] = -1305;

        sinTable[98] = 9889;
        cosTable[98] = -1479;

        sinTable[99] = 9862;
        cosTable[99] = -1652;

        // From here cosine entries are negative while sine stays positive. At 100 degrees a length
        // of 200 gives 200 * -1825 / 10000 = -36, not -37, because Java integer division truncates
        // toward zero.
        sinTable[100] = 9831;
        cosTable[100] = -1825;

        sinTable[101] = 9798;
        cosTable[101] = -1997;

        sinTable[102] = 9761;
        cosTable[102] = -2169;

        sinTable[103] = 9722;
        cosTable[103] = -2340;

        sinTable[104] = 9679;
        cosTable[104] = -2510;

        sinTable[105] = 9634;
        cosTable[105] = -2679;

        sinTable[106] = 9585;
        cosTable[106] = -2848;

        sinTable[107] = 9534;
        cosTable[107] = -3016;

        sinTable[108] = 9479;
        cosTable[108] = -3183;

        sinTable[109] = 9422;
        cosTable[109] = -3348;

        sinTable[110] = 9362;
        cosTable[110] = -3513;

        sinTable[111] = 9299;
        cosTable[111] = -3677;

        sinTable[112] = 9233;
        cosTable[112] = -3839;

        sinTable[113] = 9164;
        cosTable[113] = -4001;

        sinTable[114] = 9092;
        cosTable[114] = -4161;

        sinTable[115] = 9018;
        cosTable[115] = -4320;

        sinTable[116] = 8941;
        cosTable[116] = -4477;

        sinTable[117] = 8861;
        cosTable[117] = -4634;

        sinTable[118] = 8778;
        cosTable[118] = -4788;

        sinTable[119] = 8693;
        cosTable[119] = -4942;

        // Truncation toward zero also applies to every negative product: 30 * -5093 = -152790, and
        // dividing by 10000 gives -15, where rounding down would give -16.
        sinTable[120] = 8605;
        cosTable[120] = -5093;

        sinTable[121] = 8514;
        cosTable[121] = -5244;

        sinTable[122] = 8421;
        cosTable[122] = -5392;

        sinTable[123] = 8325;
        cosTable[123] = -5539;

        sinTable[124] = 8227;
        cosTable[124] = -5684;

        sinTable[125] = 8126;
        cosTable[125] = -5828;

        sinTable[126] = 8022;
        cosTable[126] = -5970;

        sinTable[127] = 7916;
        cosTable[127] = -6109;

        sinTable[128] = 7808;
        cosTable[128] = -6247;

        sinTable[129] = 7697;
        cosTable[129] = -6383;

        sinTable[130] = 7584;
        cosTable[130] = -6518;

        sinTable[131] = 7468;
        cosTable[131] = -6650;

        sinTable[132] = 7350;
        cosTable[132] = -6780;

        sinTable[133] = 7230;
        cosTable[133] = -6908;

        sinTable[134] = 7108;
        cosTable[134] = -7033;

        // At 135 degrees the magnitudes 6983 and 7157 are nearly equal, so a length splits almost
        // evenly between the two axes, with opposite signs.
        sinTable[135] = 6983;
        cosTable[135] = -7157;

        sinTable[136] = 6857;
        cosTable[136] = -7279;

        sinTable[137] = 6728;
        cosTable[137] = -7398;

        sinTable[138] = 6597;
        cosTable[138] = -7515;

        sinTable[139] = 6464;
        cosTable[139] = -7629;

        sinTable[140] = 6330;
        cosTable[140] = -7742;

        sinTable[141] = 6193;
        cosTable[141] = -7852;

        sinTable[142] = 6054;
        cosTable[142] = -7959;

        sinTable[143] = 5913;
        cosTable[143] = -8064;

        sinTable[144] = 5771;
        cosTable[144] = -8167;

        sinTable[145] = 5627;
        cosTable[145] = -8267;

        sinTable[146] = 5481;
        cosTable[146] = -8365;

        sinTable[147] = 5333;
        cosTable[147] = -8460;

        sinTable[148] = 5184;
        cosTable[148] = -8552;

        sinTable[149] = 5033;
        cosTable[149] = -8642;

        // Every entry is at most 10000 in magnitude, so a multiplier must stay below 214748 in
        // magnitude for the product to fit in an int before the division by 10000; 214748 * 10000
        // = 2147480000 is just under Integer.MAX_VALUE.
        sinTable[150] = 4881;
        cosTable[150] = -8729;

        sinTable[151] = 4727;
        cosTable[151] = -8814;

        sinTable[152] = 4572;
        cosTable[152] = -8895;

        sinTable[153] = 4415;
        cosTable[153] = -8974;

        sinTable[154] = 4257;
        cosTable[154] = -9051;

        sinTable[155] = 4097;
        cosTable[155] = -9124;

        sinTable[156] = 3937;
        cosTable[156] = -9195;

        sinTable[157] = 3775;
        cosTable[157] = -9263;

        sinTable[158] = 3612;
        cosTable[158] = -9328;

        sinTable[159] = 3447;
        cosTable[159] = -9390;

        sinTable[160] = 3282;
        cosTable[160] = -9450;

        sinTable[161] = 3116;
        cosTable[161] = -9506;

        sinTable[162] = 2949;
        cosTable[162] = -9560;

        sinTable[163] = 2780;
        cosTable[163] = -9611;

        sinTable[164] = 2611;
        cosTable[164] = -9658;

        sinTable[165] = 2442;
        cosTable[165] = -9703;

        sinTable[166] = 2271;
        cosTable[166] = -9745;

        sinTable[167] = 2100;
        cosTable[167] = -9784;

        sinTable[168] = 1928;
        cosTable[168] = -9820;

        sinTable[169] = 1755;
        cosTable[169] = -9853;

        sinTable[170] = 1582;
        cosTable[170] = -9883;

        sinTable[171] = 1408;
        cosTable[171] = -9910;

        sinTable[172] = 1234;
        cosTable[172] = -9934;

        sinTable[173] = 1060;
        cosTable[173] = -9955;

        sinTable[174] = 885;
        cosTable[174] = -9973;

        sinTable[175] = 710;
        cosTable[175] = -9988;

        // Cosine entries 176 through 182 all hold -10000, so any angle in that band yields the
        // same cosine result, and only the sine entries tell those seven angles apart.
        sinTable[176] = 534;
        cosTable[176] = -10000;

        sinTable[177] = 359;
        cosTable[177] = -10000;

        sinTable[178] = 183;
        cosTable[178] = -10000;

        sinTable[179] = 7;
        cosTable[179] = -10000;

        // Sine changes sign between entries 179 (7) and 180 (-158), so from 180 on both columns
        // are negative until cosine turns positive again at 269.
        sinTable[180] = -158;
        cosTable[180] = -10000;

        sinTable[181] = -334;
        cosTable[181] = -10000;

        sinTable[182] = -510;
        cosTable[182] = -10000;

        sinTable[183] = -685;
        cosTable[183] = -9990;

        sinTable[184] = -860;
        cosTable[184] = -9975;

        sinTable[185] = -1035;
        cosTable[185] = -9958;

        sinTable[186] = -1209;
        cosTable[186] = -9937;

        sinTable[187] = -1384;
        cosTable[187] = -9914;

        sinTable[188] = -1557;
        cosTable[188] = -9887;

        sinTable[189] = -1731;
        cosTable[189] = -9857;

        sinTable[190] = -1903;
        cosTable[190] = -9825;

        sinTable[191] = -2075;
        cosTable[191] = -9789;

        sinTable[192] = -2247;
        cosTable[192] = -9751;

        sinTable[193] = -2417;
        cosTable[193] = -9709;

        sinTable[194] = -2587;
        cosTable[194] = -9665;

        sinTable[195] = -2757;
        cosTable[195] = -9618;

        sinTable[196] = -2925;
        cosTable[196] = -9567;

        sinTable[197] = -3092;
        cosTable[197] = -9514;

        sinTable[198] = -3259;
        cosTable[198] = -9458;

        sinTable[199] = -3424;
        cosTable[199] = -9399;

        // At 200 degrees a length of 500 gives 500 * -3588 / 10000 = -179 and 500 * -9337 / 10000
        // = -466, both truncated toward zero.
        sinTable[200] = -3588;
        cosTable[200] = -9337;

        sinTable[201] = -3752;
        cosTable[201] = -9272;

        sinTable[202] = -3914;
        cosTable[202] = -9205;

        sinTable[203] = -4075;
        cosTable[203] = -9134;

        sinTable[204] = -4234;
        cosTable[204] = -9061;

        sinTable[205] = -4393;
        cosTable[205] = -8985;

        sinTable[206] = -4550;
        cosTable[206] = -8907;

        sinTable[207] = -4705;
        cosTable[207] = -8825;

        sinTable[208] = -4859;
        cosTable[208] = -8741;

        sinTable[209] = -5012;
        cosTable[209] = -8654;

        sinTable[210] = -5163;
        cosTable[210] = -8565;

        sinTable[211] = -5312;
        cosTable[211] = -8473;

        sinTable[212] = -5460;
        cosTable[212] = -8378;

        sinTable[213] = -5606;
        cosTable[213] = -8281;

        sinTable[214] = -5751;
        cosTable[214] = -8181;

        sinTable[215] = -5893;
        cosTable[215] = -8079;

        sinTable[216] = -6034;
        cosTable[216] = -7974;

        sinTable[217] = -6173;
        cosTable[217] = -7867;

        sinTable[218] = -6310;
        cosTable[218] = -7758;

        sinTable[219] = -6445;
        cosTable[219] = -7646;

        sinTable[220] = -6579;
        cosTable[220] = -7531;

        sinTable[221] = -6710;
        cosTable[221] = -7415;

        sinTable[222] = -6839;
        cosTable[222] = -7296;

        sinTable[223] = -6966;
        cosTable[223] = -7174;

        sinTable[224] = -7090;
        cosTable[224] = -7051;

        sinTable[225] = -7213;
        cosTable[225] = -6926;

        sinTable[226] = -7333;
        cosTable[226] = -6798;

        sinTable[227] = -7452;
        cosTable[227] = -6668;

        sinTable[228] = -7567;
        cosTable[228] = -6536;

        sinTable[229] = -7681;
        cosTable[229] = -6403;

        // Each product is truncated on its own: at 230 degrees a multiplier of 100 gives 100 *
        // -7792 / 10000 = -77, but 200 gives -155, not twice -77.
        sinTable[230] = -7792;
        cosTable[230] = -6267;

        sinTable[231] = -7901;
        cosTable[231] = -6129;

        sinTable[232] = -8007;
        cosTable[232] = -5989;

        sinTable[233] = -8111;
        cosTable[233] = -5848;

        sinTable[234] = -8212;
        cosTable[234] = -5705;

        sinTable[235] = -8311;
        cosTable[235] = -5560;

        sinTable[236] = -8407;
        cosTable[236] = -5413;

        sinTable[237] = -8501;
        cosTable[237] = -5265;

        sinTable[238] = -8592;
        cosTable[238] = -5115;

        sinTable[239] = -8681;
        cosTable[239] = -4963;

        // Across entries 240 to 268 the sine magnitude climbs from 8766 to 9999 while cosine
        // shrinks toward zero, so results here are dominated by the sine column.
        sinTable[240] = -8766;
        cosTable[240] = -4810;

        sinTable[241] = -8849;
        cosTable[241] = -4656;

        sinTable[242] = -8930;
        cosTable[242] = -4500;

        sinTable[243] = -9007;
        cosTable[243] = -4342;

        sinTable[244] = -9082;
        cosTable[244] = -4184;

        sinTable[245] = -9154;
        cosTable[245] = -4024;

        sinTable[246] = -9223;
        cosTable[246] = -3862;

        sinTable[247] = -9290;
        cosTable[247] = -3700;

        sinTable[248] = -9353;
        cosTable[248] = -3536;

        sinTable[249] = -9414;
        cosTable[249] = -3372;

        sinTable[250] = -9471;
        cosTable[250] = -3206;

        sinTable[251] = -9526;
        cosTable[251] = -3039;

        sinTable[252] = -9578;
        cosTable[252] = -2872;

        sinTable[253] = -9627;
        cosTable[253] = -2703;

        sinTable[254] = -9673;
        cosTable[254] = -2534;

        sinTable[255] = -9716;
        cosTable[255] = -2364;

        sinTable[256] = -9756;
        cosTable[256] = -2193;

        sinTable[257] = -9793;
        cosTable[257] = -2022;

        sinTable[258] = -9827;
        cosTable[258] = -1850;

        sinTable[259] = -9858;
        cosTable[259] = -1677;

        sinTable[260] = -9886;
        cosTable[260] = -1504;

        sinTable[261] = -9911;
        cosTable[261] = -1330;

        sinTable[262] = -9932;
        cosTable[262] = -1156;

        sinTable[263] = -9951;
        cosTable[263] = -981;

        sinTable[264] = -9967;
        cosTable[264] = -807;

        sinTable[265] = -9979;
        cosTable[265] = -632;

        sinTable[266] = -9989;
        cosTable[266] = -457;

        sinTable[267] = -9996;
        cosTable[267] = -281;

        sinTable[268] = -9999;
        cosTable[268] = -106;

        // Sine holds its lowest value, -9999, at both 268 and 269, and cosine changes sign between
        // them, from -106 to 69.
        sinTable[269] = -9999;
        cosTable[269] = 69;

        sinTable[270] = -9997;
        cosTable[270] = 244;

        sinTable[271] = -9991;
        cosTable[271] = 419;

        sinTable[272] = -9982;
        cosTable[272] = 595;

        sinTable[273] = -9970;
        cosTable[273] = 770;

        sinTable[274] = -9955;
        cosTable[274] = 944;

        sinTable[275] = -9937;
        cosTable[275] = 1119;

        sinTable[276] = -9915;
        cosTable[276] = 1293;

        sinTable[277] = -9891;
        cosTable[277] = 1467;

        sinTable[278] = -9864;
        cosTable[278] = 1640;

        sinTable[279] = -9834;
        cosTable[279] = 1813;

        // At 280 degrees a length of 150 gives 150 * -9800 / 10000 = -147 exactly and 150 * 1985 /
        // 10000 = 29, dropping .775.
        sinTable[280] = -9800;
        cosTable[280] = 1985;

        sinTable[281] = -9764;
        cosTable[281] = 2157;

        sinTable[282] = -9725;
        cosTable[282] = 2328;

        sinTable[283] = -9682;
        cosTable[283] = 2498;

        sinTable[284] = -9637;
        cosTable[284] = 2667;

        sinTable[285] = -9589;
        cosTable[285] = 2836;

        sinTable[286] = -9538;
        cosTable[286] = 3004;

        sinTable[287] = -9483;
        cosTable[287] = 3171;

        sinTable[288] = -9426;
        cosTable[288] = 3337;

        sinTable[289] = -9366;
        cosTable[289] = 3502;

        sinTable[290] = -9303;
        cosTable[290] = 3665;

        sinTable[291] = -9238;
        cosTable[291] = 3828;

        sinTable[292] = -9169;
        cosTable[292] = 3989;

        sinTable[293] = -9098;
        cosTable[293] = 4150;

        sinTable[294] = -9023;
        cosTable[294] = 4309;

        sinTable[295] = -8946;
        cosTable[295] = 4466;

        sinTable[296] = -8867;
        cosTable[296] = 4623;

        sinTable[297] = -8784;
        cosTable[297] = 4777;

        sinTable[298] = -8699;
        cosTable[298] = 4931;

        sinTable[299] = -8611;
        cosTable[299] = 5083;

        // At 300 degrees a length of 400 gives 400 * -8521 / 10000 = -340 and 400 * 5233 / 10000 =
        // 209.
        sinTable[300] = -8521;
        cosTable[300] = 5233;

        sinTable[301] = -8428;
        cosTable[301] = 5382;

        sinTable[302] = -8332;
        cosTable[302] = 5529;

        sinTable[303] = -8234;
        cosTable[303] = 5674;

        sinTable[304] = -8133;
        cosTable[304] = 5818;

        sinTable[305] = -8029;
        cosTable[305] = 5959;

        sinTable[306] = -7924;
        cosTable[306] = 6099;

        sinTable[307] = -7815;
        cosTable[307] = 6237;

        sinTable[308] = -7705;
        cosTable[308] = 6374;

        sinTable[309] = -7592;
        cosTable[309] = 6508;

        sinTable[310] = -7476;
        cosTable[310] = 6640;

        sinTable[311] = -7359;
        cosTable[311] = 6770;

        sinTable[312] = -7239;
        cosTable[312] = 6898;

        sinTable[313] = -7117;
        cosTable[313] = 7024;

        // The sine magnitude exceeds the cosine through entry 313 (7117 against 7024), and from
        // 314 on the cosine is larger (7148 against 6992).
        sinTable[314] = -6992;
        cosTable[314] = 7148;

        sinTable[315] = -6866;
        cosTable[315] = 7269;

        sinTable[316] = -6737;
        cosTable[316] = 7389;

        sinTable[317] = -6607;
        cosTable[317] = 7506;

        sinTable[318] = -6474;
        cosTable[318] = 7621;

        sinTable[319] = -6339;
        cosTable[319] = 7733;

        sinTable[320] = -6203;
        cosTable[320] = 7843;

        sinTable[321] = -6064;
        cosTable[321] = 7951;

        sinTable[322] = -5924;
        cosTable[322] = 8056;

        sinTable[323] = -5781;
        cosTable[323] = 8158;

        sinTable[324] = -5637;
        cosTable[324] = 8259;

        sinTable[325] = -5492;
        cosTable[325] = 8356;

        sinTable[326] = -5344;
        cosTable[326] = 8451;

        sinTable[327] = -5195;
        cosTable[327] = 8544;

        sinTable[328] = -5044;
        cosTable[328] = 8634;

        sinTable[329] = -4892;
        cosTable[329] = 8721;

        // Both columns share the 10000 scale, so their products can be added or compared directly;
        // at 330 degrees a length of 1000 gives -473 and 880.
        sinTable[330] = -4738;
        cosTable[330] = 8805;

        sinTable[331] = -4583;
        cosTable[331] = 8887;

        sinTable[332] = -4427;
        cosTable[332] = 8966;

        sinTable[333] = -4269;
        cosTable[333] = 9042;

        sinTable[334] = -4109;
        cosTable[334] = 9116;

        sinTable[335] = -3949;
        cosTable[335] = 9187;

        sinTable[336] = -3787;
        cosTable[336] = 9254;

        sinTable[337] = -3624;
        cosTable[337] = 9319;

        sinTable[338] = -3460;
        cosTable[338] = 9382;

        sinTable[339] = -3295;
        cosTable[339] = 9441;

        sinTable[340] = -3129;
        cosTable[340] = 9497;

        sinTable[341] = -2962;
        cosTable[341] = 9551;

        sinTable[342] = -2794;
        cosTable[342] = 9601;

        sinTable[343] = -2625;
        cosTable[343] = 9649;

        sinTable[344] = -2455;
        cosTable[344] = 9693;

        sinTable[345] = -2285;
        cosTable[345] = 9735;

        sinTable[346] = -2114;
        cosTable[346] = 9773;

        sinTable[347] = -1942;
        cosTable[347] = 9809;

        sinTable[348] = -1769;
        cosTable[348] = 9842;

        sinTable[349] = -1596;
        cosTable[349] = 9871;

        // Over the last ten degrees the sine magnitude falls by about 175 per entry while cosine
        // rises toward 10000.
        sinTable[350] = -1423;
        cosTable[350] = 9898;

        sinTable[351] = -1249;
        cosTable[351] = 9921;

        sinTable[352] = -1075;
        cosTable[352] = 9942;

        sinTable[353] = -900;
        cosTable[353] = 9959;

        sinTable[354] = -725;
        cosTable[354] = 9973;

        sinTable[355] = -550;
        cosTable[355] = 9984;

        sinTable[356] = -375;
        cosTable[356] = 9992;

        sinTable[357] = -200;
        cosTable[357] = 9997;

        // Sine changes sign again between 358 (-24) and 359 (150), so entries 359 and 360 hold
        // positive sine values.
        sinTable[358] = -24;
        cosTable[358] = 9999;

        sinTable[359] = 150;
        cosTable[359] = 9998;

        // Entry 360 is the highest valid index and holds its own pair, (325, 9994), not a copy of
        // entry 0, so an angle allowed to reach 360 reads these values rather than (0, 10000).
        sinTable[360] = 325;
        cosTable[360] = 9994;

    }


}
