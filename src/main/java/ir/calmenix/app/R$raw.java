/*
 * Holds integer resource IDs for raw resources named after instruments and drum pieces, one public
 * static field per resource, for code that asks for a raw resource by ID. Pitched instruments get
 * one entry per fN suffix, and drums get one entry per named piece. The values rise by one per
 * field in alphabetical order of the field names, so a field's neighbours in the listing are also
 * its numeric neighbours.
 */
package ir.calmenix.app;

public abstract class R$raw {
    /**
     * Accordion spans f3 to f6, the four IDs 2131689472 to 2131689475; 2131689472 is the lowest
     * value in the class, and every later field counts up from it.
     */
    public static int accordion_f3 = 2131689472;
    public static int accordion_f4 = 2131689473;
    public static int accordion_f5 = 2131689474;
    public static int accordion_f6 = 2131689475;
    public static int acoustic_guitar_f3 = 2131689476;
    public static int acoustic_guitar_f4 = 2131689477;
    public static int acoustic_guitar_f5 = 2131689478;
    public static int acoustic_guitar_f6 = 2131689479;
    /**
     * The suffix range differs per instrument: alto_choir stops at f5 while accordion, just above,
     * reaches f6, and alto_sax starts lower at f2.
     */
    public static int alto_choir_f3 = 2131689480;
    public static int alto_choir_f4 = 2131689481;
    public static int alto_choir_f5 = 2131689482;
    public static int alto_sax_f2 = 2131689483;
    public static int alto_sax_f3 = 2131689484;
    public static int alto_sax_f4 = 2131689485;
    public static int alto_sax_f5 = 2131689486;
    /**
     * Baritone choir starts at f1, below most other instruments, and with f1 to f3 it takes the
     * three IDs 2131689487 to 2131689489.
     */
    public static int baritone_choir_f1 = 2131689487;
    public static int baritone_choir_f2 = 2131689488;
    public static int baritone_choir_f3 = 2131689489;
    public static int bass_guitar_f1 = 2131689490;
    public static int bass_guitar_f2 = 2131689491;
    public static int bass_guitar_f3 = 2131689492;
    public static int bass_guitar_f4 = 2131689493;
    public static int brass_ens_f2 = 2131689494;
    public static int brass_ens_f3 = 2131689495;
    public static int brass_ens_f4 = 2131689496;
    public static int brass_ens_f5 = 2131689497;
    /**
     * Celesta covers the full f1 to f7 span, as clavinet, epiano, harpsichord, organ and piano
     * also do, here the seven consecutive IDs 2131689498 to 2131689504.
     */
    public static int celesta_f1 = 2131689498;
    public static int celesta_f2 = 2131689499;
    public static int celesta_f3 = 2131689500;
    public static int celesta_f4 = 2131689501;
    public static int celesta_f5 = 2131689502;
    public static int celesta_f6 = 2131689503;
    public static int celesta_f7 = 2131689504;
    public static int cello_f3 = 2131689505;
    public static int cello_f4 = 2131689506;
    public static int cello_f5 = 2131689507;
    public static int cello_f6 = 2131689508;
    public static int clarinet_f3 = 2131689509;
    public static int clarinet_f4 = 2131689510;
    public static int clarinet_f5 = 2131689511;
    public static int clarinet_f6 = 2131689512;
    public static int classical_guitar_f3 = 2131689513;
    public static int classical_guitar_f4 = 2131689514;
    public static int classical_guitar_f5 = 2131689515;
    public static int classical_guitar_f6 = 2131689516;
    public static int clavinet_f1 = 2131689517;
    public static int clavinet_f2 = 2131689518;
    public static int clavinet_f3 = 2131689519;
    public static int clavinet_f4 = 2131689520;
    public static int clavinet_f5 = 2131689521;
    public static int clavinet_f6 = 2131689522;
    public static int clavinet_f7 = 2131689523;
    public static int distortion_guitar_f3 = 2131689524;
    public static int distortion_guitar_f4 = 2131689525;
    public static int distortion_guitar_f5 = 2131689526;
    public static int distortion_guitar_f6 = 2131689527;
    /**
     * Drum entries carry piece names rather than an fN suffix, eleven of them from drums_crash at
     * 2131689528 to drums_tom2 at 2131689538.
     */
    public static int drums_crash = 2131689528;
    public static int drums_cymbal = 2131689529;
    public static int drums_hi_hat = 2131689530;
    public static int drums_kick = 2131689531;
    public static int drums_ride = 2131689532;
    public static int drums_snare = 2131689533;
    public static int drums_stick = 2131689534;
    /**
     * drums_tick1 and drums_tick2 are separate resources with the adjacent IDs 2131689535 and
     * 2131689536, and drums_tom1 and drums_tom2 are likewise separate.
     */
    public static int drums_tick1 = 2131689535;
    public static int drums_tick2 = 2131689536;
    public static int drums_tom1 = 2131689537;
    public static int drums_tom2 = 2131689538;
    public static int electric_guitar_f3 = 2131689539;
    public static int electric_guitar_f4 = 2131689540;
    public static int electric_guitar_f5 = 2131689541;
    public static int electric_guitar_f6 = 2131689542;
    public static int epiano_f1 = 2131689543;
    public static int epiano_f2 = 2131689544;
    public static int epiano_f3 = 2131689545;
    public static int epiano_f4 = 2131689546;
    public static int epiano_f5 = 2131689547;
    public static int epiano_f6 = 2131689548;
    public static int epiano_f7 = 2131689549;
    public static int flute_f4 = 2131689550;
    public static int flute_f5 = 2131689551;
    public static int flute_f6 = 2131689552;
    public static int french_horn_f3 = 2131689553;
    public static int french_horn_f4 = 2131689554;
    public static int french_horn_f5 = 2131689555;
    public static int glockenspiel_f3 = 2131689556;
    public static int glockenspiel_f4 = 2131689557;
    public static int glockenspiel_f5 = 2131689558;
    public static int harpsichord_f1 = 2131689559;
    public static int harpsichord_f2 = 2131689560;
    public static int harpsichord_f3 = 2131689561;
    public static int harpsichord_f4 = 2131689562;
    public static int harpsichord_f5 = 2131689563;
    public static int harpsichord_f6 = 2131689564;
    public static int harpsichord_f7 = 2131689565;
    /**
     * kamanche, qanun, santoor, setar and tar have three entries each; qanun runs f2 to f4, and
     * the other four run f4 to f6.
     */
    public static int kamanche_f4 = 2131689566;
    public static int kamanche_f5 = 2131689567;
    public static int kamanche_f6 = 2131689568;
    public static int oboe_f4 = 2131689569;
    public static int oboe_f5 = 2131689570;
    public static int oboe_f6 = 2131689571;
    public static int organ_f1 = 2131689572;
    public static int organ_f2 = 2131689573;
    public static int organ_f3 = 2131689574;
    public static int organ_f4 = 2131689575;
    public static int organ_f5 = 2131689576;
    public static int organ_f6 = 2131689577;
    public static int organ_f7 = 2131689578;
    /**
     * Piano takes seven IDs, from piano_f1 = 2131689579 through piano_f7 = 2131689585, each one
     * more than the previous.
     */
    public static int piano_f1 = 2131689579;
    public static int piano_f2 = 2131689580;
    public static int piano_f3 = 2131689581;
    public static int piano_f4 = 2131689582;
    public static int piano_f5 = 2131689583;
    public static int piano_f6 = 2131689584;
    public static int piano_f7 = 2131689585;
    public static int qanun_f2 = 2131689586;
    public static int qanun_f3 = 2131689587;
    public static int qanun_f4 = 2131689588;
    public static int santoor_f4 = 2131689589;
    public static int santoor_f5 = 2131689590;
    public static int santoor_f6 = 2131689591;
    public static int setar_f4 = 2131689592;
    public static int setar_f5 = 2131689593;
    public static int setar_f6 = 2131689594;
    /**
     * The run is not fully contiguous: setar_f6 ends at 2131689594 and soprano_choir_f3 begins at
     * 2131689596, so 2131689595 belongs to no field here.
     */
    public static int soprano_choir_f3 = 2131689596;
    public static int soprano_choir_f4 = 2131689597;
    public static int string_ens_f3 = 2131689598;
    public static int string_ens_f4 = 2131689599;
    public static int string_ens_f5 = 2131689600;
    public static int tar_f4 = 2131689601;
    public static int tar_f5 = 2131689602;
    public static int tar_f6 = 2131689603;
    public static int tenor_choir_f2 = 2131689604;
    public static int tenor_choir_f3 = 2131689605;
    public static int tenor_sax_f2 = 2131689606;
    public static int tenor_sax_f3 = 2131689607;
    public static int tenor_sax_f4 = 2131689608;
    public static int tenor_sax_f5 = 2131689609;
    public static int trumpet_f3 = 2131689610;
    public static int trumpet_f4 = 2131689611;
    public static int trumpet_f5 = 2131689612;
    /**
     * tuba runs f2 to f5, the four IDs 2131689613 to 2131689616, the same suffix span as alto_sax,
     * brass_ens, tenor_sax and woodwind_ens.
     */
    public static int tuba_f2 = 2131689613;
    public static int tuba_f3 = 2131689614;
    public static int tuba_f4 = 2131689615;
    public static int tuba_f5 = 2131689616;
    public static int vibraphone_f3 = 2131689617;
    public static int vibraphone_f4 = 2131689618;
    public static int vibraphone_f5 = 2131689619;
    public static int viola_f3 = 2131689620;
    public static int viola_f4 = 2131689621;
    public static int viola_f5 = 2131689622;
    public static int viola_f6 = 2131689623;
    public static int violin_f3 = 2131689624;
    public static int violin_f4 = 2131689625;
    public static int violin_f5 = 2131689626;
    public static int violin_f6 = 2131689627;
    public static int woodwind_ens_f2 = 2131689628;
    public static int woodwind_ens_f3 = 2131689629;
    public static int woodwind_ens_f4 = 2131689630;
    public static int woodwind_ens_f5 = 2131689631;
    /**
     * xylophone_f5 = 2131689634 is the highest value in the class; from 2131689472 that span holds
     * 163 values, one more than the 162 fields, which matches the single skipped ID.
     */
    public static int xylophone_f3 = 2131689632;
    public static int xylophone_f4 = 2131689633;
    public static int xylophone_f5 = 2131689634;
}
