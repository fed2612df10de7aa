/*
 * Routes a spinner selection to one of four typing screens and changes that screen's state
 * directly through its fields. For the lesson screen it saves the chosen position and rebuilds the
 * lesson text, either from a fixed word list or from random keys. It then resets the cursor,
 * highlight and counters in a fixed order so the first character of the new text is highlighted.
 * For the three timed screens it hides the closed spinner's label, saves the position and maps it
 * to a countdown length, starting one only when none is marked as started. For timed screens, any
 * position that matches no duration changes only the saved preference.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.R;
import com.belrirex.englishtypingplus.Typing_activity;

import java.util.Random;

/**
 * One selection listener is shared by several screens. kind picks the branch and fixes the type
 * target is cast to: 0 Advance_Learn_activity, 1 OwnExamTyping_Activity, 2 OwnTextTyping_activity,
 * 3 Typing_activity; any other value does nothing. A target of any other type throws
 * ClassCastException at the first selection.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the branch in onItemSelected. It is final, so one listener serves one kind of screen
     * for its whole life.
     */
    public final int kind;
    /**
     * The screen this listener writes into, cast again on every selection. A null target passes
     * the cast and then fails with NullPointerException at the first field read, because no branch
     * checks it for null.
     */
    public final Object target;

    /**
     * The parameter order is target first, then kind, which is the reverse of the field order, so
     * callers must pass the screen before the number. Both values are stored as given, and nothing
     * here validates them.
     */
    public SpinnerItemListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                Advance_Learn_activity activity = (Advance_Learn_activity) target;
                // selectionHandled gates the whole rebuild, including the preference write. This
                // branch only ever sets it to true, at the very end, so once a selection
                // completes, later selections change nothing while the flag stays true.
                if (!activity.selectionHandled) {
                    // The position is stored in the AdvanceLearn_dialog preferences before any
                    // text is built. apply updates the in-memory preferences at once and writes to
                    // disk in the background, so the stored position changes even if building the
                    // text below throws.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("AdvanceLearn_dialog", Context.MODE_PRIVATE).edit();
                    editor.putInt("selectedSpinnerItem", position);
                    editor.apply();
                    // At this point lessonText still holds the previous lesson's text, because the
                    // switch below assigns the new text only after this call returns.
                    activity.onLessonSelected(position);

                    // Positions 0 to 35 each build one lesson. Any other position matches no case
                    // and leaves lessonText as it was, so the reset after the switch redisplays
                    // the previous text. Where a case calls more than one helper after setting the
                    // text, the order is always applyShift, then insertNumbers, then
                    // insertSymbols.
                    switch (position) {
                        case 0:
                            // getClass() is called only for its side effect: it throws
                            // NullPointerException when lessonWords is null, so the failure
                            // happens before buildLessonText runs and before lessonText is
                            // touched.
                            activity.lessonWords.getClass();
                            // buildLessonText gets the activity and a space-separated word list
                            // that ends in a space. Its return value replaces lessonText outright
                            // rather than being appended to the old text. The same list is passed
                            // again in cases 10, 19 and 29.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ad ag ah al as ha ka la sh aah aal aas add ads aff aga aha ala all als ash ask ass dad dag dah dak dal fad fag fas gad gag gal gas had hag hah haj has jag kaf kas lad lag las sad sag sal sha shh ska aahs aals adds agas agha alas alfa alga alls asks dada dads daff dags dahl dahs daks dals dash dhak dhal fads fags fall fash flag flak gads gaff gaga gags gala gall gals gash glad haaf hadj hags haha hahs hajj half hall hash jagg jags kaas kafs kaka khaf lads lags lakh lall lash lass saga sags sall sals sash sass shad shag shah skag skas slag aghas alfas algal algas dadas daffs dagga dahls dhaks dhals falls flags flash flask gaffs galah galas galls glads glass haafs hadal hahas halls jaggs kakas kasha khafs lakhs lalls sagas salad salal salsa shads shags shahs shall skags skald slags slash alaska daggas fallal flasks galahs halala hallah kashas salads salals salsas skalds ");
                            // insertSymbols receives the Java string literal as written, here the
                            // two characters apostrophe and semicolon. It runs after lessonText
                            // already holds the text built just above.
                            Advance_Learn_activity.insertSymbols(activity, "';");
                            break;
                        case 1:
                            // Same null check as case 0. The list passed below appears again in
                            // cases 6, 11, 20 and 30, which differ from this case only in the
                            // helpers that follow.
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "ire opt ore ort our out owe per pet pew pie pit poi pot pow pro pry pur put rep ret rip roe rot row rue rut rye tie tip toe top tor tow toy try two ute wet wit woe wot wow wry wye yep yet yew yip you yow yup etui euro peri pert pier pity poet pore port pour pout prey prow pure puri pyre pyro quip quit repo riot ripe rite rope ropy rote roti roup rout ryot tier tire tiro tope tore tori tory tour towy trey trio trip trop trow troy true type typo tyre tyro weir wept wert wipe wire wiry wore wort writ yeti yore your yurt equip erupt outer outre pewit piety pique pouty power purty query quiet quire quirt quite quoit quote ropey roque route tepoy toper toque tower towie tripe trope twerp twirp twyer tyres types uteri wiper write wrote equipt equity piquet poetry porter pouter purity pyrite quoter qwerty qoquet report torque towery troupe typier uptore writer writes ");
                            // The literal holds three characters: open bracket, close bracket and
                            // a single backslash, because the doubled backslash in source is the
                            // escape for one.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\");
                            break;
                        case 2:
                            // Random lessons start from the empty string and append 150 words,
                            // each followed by one space. The text is therefore never empty and
                            // always ends with a space, which the subSequence(0, 1) after the
                            // switch depends on.
                            activity.lessonText = "";
                            // rand is declared inside case 2, but Java scopes that declaration to
                            // the whole switch block. Cases 9, 12, 21 and 28 therefore reuse the
                            // name without declaring it, and they must assign a new Random first,
                            // because on their paths the variable has no value yet.
                            Random rand = new Random();
                            for (int i = 0; i < 150; i++) {
                                StringBuilder word = new StringBuilder();
                                // The bound nextInt(6) + 1 is redrawn on every loop test, not once
                                // per word. At j = 0 the bound is at least 1, so every word gets a
                                // first character. At j = 1 the loop stops when the draw is 0, one
                                // chance in six. A six-character word needs five continuing draws
                                // in a row: 5/6 × 4/6 × 3/6 × 2/6 × 1/6, about 1.5 percent.
                                for (int j = 0; j < rand.nextInt(6) + 1; j++) {
                                    // nextInt(7) yields indexes 0 to 6, exactly the length of the
                                    // seven-character string. Changing the string's length without
                                    // changing the 7 would either skip letters or throw
                                    // StringIndexOutOfBoundsException.
                                    word.append("zxcvbnm".charAt(rand.nextInt(7)));
                                }
                                // Appending word and then one space keeps words apart. After the
                                // loop the text holds exactly 150 spaces and 150 to 900 letters.
                                activity.lessonText += word + " ";
                            }
                            // The three symbols comma, period and slash are on the same bottom
                            // QWERTY row as the seven letters drawn above.
                            Advance_Learn_activity.insertSymbols(activity, ",./");
                            break;
                        case 3:
                            // Same null check on lessonWords. The list passed below is reused
                            // unchanged by cases 13, 22 and 31.
                            activity.lessonWords.getClass();
                            // No insertSymbols call follows in this case, so the lesson is exactly
                            // what buildLessonText returns.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "aa ad as at we aas ace act add ads age arc are art ass ate att ava ave awa awe axe cad car cat caw dad dag daw ear eat ebb egg era ere erg err eve ewe fad fag far fas fat fax fed fee fer fet few fez gad gae gag gar gas gat ged gee get qat rad rag rat raw rax reb rec red reg res ret sab sac sad sae sag sat saw sax sea sec see seg ser set sew sex tab tad tae tag tar tas tat tav taw tax tea ted tee teg tet tew twa vac var vas vat vav vaw vee veg vet vex wab wad wae wag war was wat waw wax web wed wee wet zag zax zed zee aces acre acta acts adds adze afar agar aged ager ages arcs area ares arfs arse arts asea ates aver aves awed awes axed axes caca cade cads cafe caff cage carb card care carr cars cart casa case cast cate cats cave caws ceca cede cees crab crag craw crew czar dabs dace dada dads daff daft dags darb dare dart data date dead deaf dear debs debt deed deer deft deva devs dews drab drag drat draw dree dreg drew daces dared darer dares darts dated dater dates dazed dazes dears debar debts decaf deeds defer degas deter dewar drabs draft drags draws dread drear drees dregs dress dwarf eager eared eased eases easts eater eaves edged edger edges egged egret erase erect erred ester evade evert ewers exact execs exert extra faced faces facet facts faded fader fades farad farce fared fares farts fasts fated fates fatwa faves faxed faxes grafts grated grater grates graved graver graves grazed grazer grazes grease greats greets rabbet racers radars radded rafted rafter ragbag ragged ragtag rarest raster ratbag raters ratted ratter ravage ravers rawest razzed razzes reacts reader reared rebars rebate recast recces recede recess redact redder redraw redrew reefed reefer reeves reface refers reffed regard reggae regret regrew reread reseat resect reseed resets resews stater states staved staves steads steeds steers steeve stewed strafe strata straws street stress strews swards swears sweats swedes sweets swerve tabbed tagged tagger target tarred tartar tarted tarter tasted taster tastes tatars taters tatted tatter taxers teared teased teaser teases teeter terrae terser tested tester testes tetrad tetras traced tracer traces tracts traded trader trades treads treats tsetse tweeds tweets vacate ");
                            break;
                        case 4:
                            activity.lessonWords.getClass();
                            // This list reappears in cases 14, 23 and 32, where digits and shift
                            // are layered on top.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "bin bim bum bio hi him hin hip hm hmm ho hon hop hoy huh hum hun hup hyp ilk ill imp in ink ion jin jo joy job jun khi kin kip koi kop li lin lip lo loo lop lum mho mi mil mim mm mo mol mom mon moo mop mu mum mun my nil nim nip nib no noh nom noo nu nun oh ohm oho oil om on ooh op oy phi pi pin pip piu ply poh poi pol pom pop pul pun pup uh ulu um umm ump un up upo yin yip yo yok yom yon you yuk yum yup bill bool bull bink hili hill holk holm holp holy homo homy honk hook hoop hulk hull hump hunh hunk hymn hypo ikon illy immy impi inky inly jill jimp jink jinn john join joky jouk juju jump junk kill kiln kilo kink kino knop kolo konk kook koph lily limn limo limp limy link linn lino liny lion loin loll look loom loon loop loup lull lulu lump lunk luny milk mill milo mini mink moil mojo moll moly momi monk mono mony mool moon mopy mull mumm mump mumu muni muon nill noil nolo nook noon noun null oily oink olio only ouph phon piki pili pill pily pimp pink piny pion pipy plop ploy plum poky poll polo poly pomp pony pooh pool poon poop puli pull pulp pump punk puny pyin upon yill yolk yoni hillo hilly hilum hinny hippo hippy hokku hokum hollo holly honky hooky hooly hoppy hulky hullo humph humpy hunky ilium imino imply inion jimmy jimpy jinni jolly jumpy junky jupon khoum kilim imono kinin kinky knoll kooky linin linky linum lipin lippy lolly loony loopy loppy lumpy lupin lymph milky minim minny molly mommy moon muhly mujik mummy myopy nihil ninny ninon nippy noily nomoi nonyl nooky nylon onion onium oomph opium phono phony pinko pinky pinny pinon pinup plink plonk plump plumy plunk poilu polio polyp pommy poppy poyou pulik pulpy punky punny pupil puppy pylon unhip union unpin yolky yomim yummy yupon hokily holily holloo homily hominy hookup hoopoo huipil inulin ionium jiminy jimply johnny jokily joypop kimono knolly limply linkup lollop lookup milium minion moujik moulin mukluk muumuu nympho oilily oniony phonon phyllo phylum pimply pinion pinkly pinyin pinyon pipkin pippin plummy pokily polypi pompom pompon poplin pullup punily punkin unholy unhook unkink unlink uphill uplink youpon ");
                            // Eight characters are passed: open and close bracket, backslash,
                            // semicolon, apostrophe, comma, period and slash. The doubled
                            // backslash counts as one.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\;',./");
                            break;
                        case 5:
                            activity.lessonWords.getClass();
                            // This list is shared with cases 15, 24 and 33.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ire opt saw ad ag ore ort few ah al our out hut as ha owe per jug ka la pet pew fed sh aah pie pit red aal aas try two god add ads wow wry fat aff aga tow toy sat tor ute aha ala hot all als yow yup rat ash ask yip you gug ass dad wot wye wed dag dah rep ret get dak dal toe top got fad fag poi pot fat fas gad gag pow pro hug gal gas pry pur fog had hag wit woe eat hah haj put rip joy has jag roe rot key kaf kas lay row rue way lad lag tie tip ate las sad wet yep ray sag sal yet yew hat jet sha shh day say ok ska let tat of off lot go he she aahs aals etui euro weak adds agas peri pert week agha alas pier pity seat alfa alga poet pore read alls asks port pour deed dada dads pout prey frog daff dags quip quit quil dahl dahs ropy rote gate daks dals tore tori heat dash dhak typo tyre joke dhal fads true type kite fags fall trow troy yolk fash flag prow pure walk flak gads trip trop dear gaff gaga puri pyre great gags gala pyro repo pyro redo gall gals riot ripe flat gash glad tope tory huge haaf hadj rite rope hear hags haha roti roup head hahs hajj rout ryot hair half hall hash jagg tier tire toys jags kaas tiro tour sour kafs kaka trey trio said khaf lads towy tyro lots lags lakh weir wept well lall lash wire wiry sell lass saga wore wort seed sags sall writ yeti feel sals sash sass yore your yes hut shad shag shah yurt real date doll skag skas slag feed hots jute seak raid loyal equip erupt lotus aghas alfas outer outre years algal algas pewit piety deeps dadas daffs quirt quite joker dagga dahls pique pouty fight dhaks dhals write wrote light falls flags power purty roses flash flask roque route fears gaffs galah query quiet gears galas galls trope twerp great really yellow glads glass quire quoit white where haafs hadal quote ropey why whose hahas halls tepoy toper teddy jaggs kakas tower towie wears kasha khafs toque tripe hairs lakhs lalls twirp twyer golds sagas salad tyres types rolls salal salsa uteri wiper rider shads shags ready shahs shall radio skags skald there here slags slash frees fridge alaska daggas equipt equity fights fallal flasks piquet poetry relief galahs halala porter pouter weaker hallah kashas qwerty qoquet dailys salads salals purity pyrite deadly salsas skalds quoter report flight torque towery troupe itself writer killer alerts higher ultras writes these ");
                            // Five characters: apostrophe, semicolon, both brackets and one
                            // backslash.
                            Advance_Learn_activity.insertSymbols(activity, "';[]\\");
                            break;
                        case 6:
                            activity.lessonWords.getClass();
                            // This is the same list as case 1. Only the symbols passed next
                            // differ: apostrophe, semicolon, comma, period and slash, instead of
                            // the brackets and backslash.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "ire opt ore ort our out owe per pet pew pie pit poi pot pow pro pry pur put rep ret rip roe rot row rue rut rye tie tip toe top tor tow toy try two ute wet wit woe wot wow wry wye yep yet yew yip you yow yup etui euro peri pert pier pity poet pore port pour pout prey prow pure puri pyre pyro quip quit repo riot ripe rite rope ropy rote roti roup rout ryot tier tire tiro tope tore tori tory tour towy trey trio trip trop trow troy true type typo tyre tyro weir wept wert wipe wire wiry wore wort writ yeti yore your yurt equip erupt outer outre pewit piety pique pouty power purty query quiet quire quirt quite quoit quote ropey roque route tepoy toper toque tower towie tripe trope twerp twirp twyer tyres types uteri wiper write wrote equipt equity piquet poetry porter pouter purity pyrite quoter qwerty qoquet report torque towery troupe typier uptore writer writes ");
                            Advance_Learn_activity.insertSymbols(activity, "';,./");
                            break;
                        case 7:
                            activity.lessonWords.getClass();
                            // This list is reused by cases 17 and 26.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "i in zx on it om mx be we by xz to up buy net mvn ire opt met bee xmn ore ort cut tom zbc our out not win ncx owe per cot zoo bnc pet pew zip vip mnz pot pow but zin ncm pro pry rin pin zmb pur put cow mew vmx rep ret now bet zbm rip roe bit zet zcx rot row bot new rue tip men bin bxn toe top own boy cnz toy try nut nor czn two ute pen nib wet nvx wit woe wot cry run wow bmx yep yet ice bvm xbz yew yip nzc xzm you yow yup worm vert etui euro pent veer bxmv peri pert beer coin xnvb pier pity nice vote znbv poet pore view note mnzx port pour buzz boot xbvz pout prey pine mery bvxm prow pure bout very cmzn pyre pyro nine mini xmbv quip quit more vine xzmb repo riot mert come vxmb ripe rite cone comb vzmn rout tier copy bone vzcx tire tour bomb over zmxb true type tune time bzmc typo tyre once upon xmnz tyro weir twin born xmvn wept wipe term bent bxmz wire wiry tent moon mcbn wore wort ever tiny bznv writ yeti tony room cmnz yore your none zinc cxzm yurt noon money owner znxvx equip erupt enter cover bvmxb outer outre inter every mbnxz pewit piety point count vmnxb pique power berry mount zmnbc query quiet court motor xzmnc quirt quite queen meter zmnxc quote ropey women yummy bvczm roque route tempo voice vmnxn toque tower tommy union czmnv twerp tyres onion never bzmxn types uteri voter vmnbx write wrote member number equity piquet moment runner cnbvzm poetry porter zombie bitter mznxcb pouter purity winner copper vbcnxm pyrite quoter cotton mutton xnbmzc qwerty qoquet corner revert xnmbvn report torque centre memory vcxnbz towery troupe unique common cnmvbx typier uptore butter bottom xzmnbc writer writes cutter center vbncmx ");
                            // Six characters: both brackets, one backslash, comma, period and
                            // slash.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\,./");
                            break;
                        case 8:
                            // This case and cases 18, 27 and 35 run the null check on commonWords
                            // rather than lessonWords. buildLessonText is still passed only the
                            // activity and the literal list.
                            activity.commonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "am an as at be by cm do go gk he hi in if is it kg km lo me mm mg my no of oh on ok or ox so to we up us bat cat mat fat hat rat sat eat toe fee few ear bee pie too out who our see air die egg zoo oil pea tea sea eel the and she two bye auto area also away army able acid arts asks anti atom bank been book bool body best base boat back bell blue both baby bear belt bomb beat bulk bike bird craft crash crazy cream creep cross crowd crush crypt cycle cyclo cubic cubes daddy daily dairy daisy dance dared deals death debit debts delay demon depth detox diary digits diner dinar disco doing expire extend expose export extras factor failed fairly family famous farmer faster favour female figure finger glucose goddess grammar ");
                            // Eight characters: comma, period, slash, semicolon, apostrophe, both
                            // brackets and one backslash, given in that order.
                            Advance_Learn_activity.insertSymbols(activity, ",./;'[]\\");
                            break;
                        case 9:
                            activity.lessonText = "";
                            // This assigns the rand declared in case 2; no new variable is
                            // created. Leaving out this assignment would not compile, because rand
                            // is not definitely assigned on this path.
                            rand = new Random();
                            for (int i = 0; i < 150; i++) {
                                StringBuilder word = new StringBuilder();
                                for (int j = 0; j < rand.nextInt(6) + 1; j++) {
                                    // The index range for the ten digit characters is nextInt(10).
                                    // Word length follows the same redrawn-bound rule as in case
                                    // 2, so lengths run from 1 to 6, with short words likelier.
                                    word.append("1234567890".charAt(rand.nextInt(10)));
                                }
                                activity.lessonText += word + " ";
                            }
                            // The minus and equals keys sit at the end of the QWERTY digit row
                            // that this lesson draws from.
                            Advance_Learn_activity.insertSymbols(activity, "-=");
                            break;
                        case 10:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ad ag ah al as ha ka la sh aah aal aas add ads aff aga aha ala all als ash ask ass dad dag dah dak dal fad fag fas gad gag gal gas had hag hah haj has jag kaf kas lad lag las sad sag sal sha shh ska aahs aals adds agas agha alas alfa alga alls asks dada dads daff dags dahl dahs daks dals dash dhak dhal fads fags fall fash flag flak gads gaff gaga gags gala gall gals gash glad haaf hadj hags haha hahs hajj half hall hash jagg jags kaas kafs kaka khaf lads lags lakh lall lash lass saga sags sall sals sash sass shad shag shah skag skas slag aghas alfas algal algas dadas daffs dagga dahls dhaks dhals falls flags flash flask gaffs galah galas galls glads glass haafs hadal hahas halls jaggs kakas kasha khafs lakhs lalls sagas salad salal salsa shads shags shahs shall skags skald slags slash alaska daggas fallal flasks galahs halala hallah kashas salads salals salsas skalds ");
                            // insertNumbers receives lessonText as a separate argument, and that
                            // argument is read at the moment of the call. The two strings split
                            // the digits into 1 to 5 and 6 to 0. Cases 13 and 31 pass an empty
                            // second string and cases 14 and 32 an empty first one.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Four characters: semicolon, apostrophe, minus and equals.
                            Advance_Learn_activity.insertSymbols(activity, ";'-=");
                            break;
                        case 11:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "ire opt ore ort our out owe per pet pew pie pit poi pot pow pro pry pur put rep ret rip roe rot row rue rut rye tie tip toe top tor tow toy try two ute wet wit woe wot wow wry wye yep yet yew yip you yow yup etui euro peri pert pier pity poet pore port pour pout prey prow pure puri pyre pyro quip quit repo riot ripe rite rope ropy rote roti roup rout ryot tier tire tiro tope tore tori tory tour towy trey trio trip trop trow troy true type typo tyre tyro weir wept wert wipe wire wiry wore wort writ yeti yore your yurt equip erupt outer outre pewit piety pique pouty power purty query quiet quire quirt quite quoit quote ropey roque route tepoy toper toque tower towie tripe trope twerp twirp twyer tyres types uteri wiper write wrote equipt equity piquet poetry porter pouter purity pyrite quoter qwerty qoquet report torque towery troupe typier uptore writer writes ");
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Five characters: both brackets, one backslash, minus and equals.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\-=");
                            break;
                        case 12:
                            activity.lessonText = "";
                            rand = new Random();
                            for (int i = 0; i < 150; i++) {
                                StringBuilder word = new StringBuilder();
                                // j is drawn once per word from 0 to 5, and only 1 or 3 chooses
                                // digits. That is 2 chances in 6, so about 50 of the 150 words are
                                // digits and about 100 are letters on average. Here j is a plain
                                // local, separate from the k loop counters below.
                                int j = rand.nextInt(6);
                                if (j == 1 || j == 3) {
                                    // This uses the same redrawn-bound loop as case 2, so a digit
                                    // word has 1 to 6 characters.
                                    for (int k = 0; k < rand.nextInt(6) + 1; k++) {
                                        word.append("1234567890".charAt(rand.nextInt(10)));
                                    }
                                } else {
                                    // The letter branch uses the same seven-letter string and
                                    // index range 0 to 6 as case 2.
                                    for (int k = 0; k < rand.nextInt(6) + 1; k++) {
                                        word.append("zxcvbnm".charAt(rand.nextInt(7)));
                                    }
                                }
                                activity.lessonText += word + " ";
                            }
                            // Five characters: comma, period, slash, minus and equals.
                            Advance_Learn_activity.insertSymbols(activity, ",./-=");
                            break;
                        case 13:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "aa ad as at we aas ace act add ads age arc are art ass ate att ava ave awa awe axe cad car cat caw dad dag daw ear eat ebb egg era ere erg err eve ewe fad fag far fas fat fax fed fee fer fet few fez gad gae gag gar gas gat ged gee get qat rad rag rat raw rax reb rec red reg res ret sab sac sad sae sag sat saw sax sea sec see seg ser set sew sex tab tad tae tag tar tas tat tav taw tax tea ted tee teg tet tew twa vac var vas vat vav vaw vee veg vet vex wab wad wae wag war was wat waw wax web wed wee wet zag zax zed zee aces acre acta acts adds adze afar agar aged ager ages arcs area ares arfs arse arts asea ates aver aves awed awes axed axes caca cade cads cafe caff cage carb card care carr cars cart casa case cast cate cats cave caws ceca cede cees crab crag craw crew czar dabs dace dada dads daff daft dags darb dare dart data date dead deaf dear debs debt deed deer deft deva devs dews drab drag drat draw dree dreg drew daces dared darer dares darts dated dater dates dazed dazes dears debar debts decaf deeds defer degas deter dewar drabs draft drags draws dread drear drees dregs dress dwarf eager eared eased eases easts eater eaves edged edger edges egged egret erase erect erred ester evade evert ewers exact execs exert extra faced faces facet facts faded fader fades farad farce fared fares farts fasts fated fates fatwa faves faxed faxes grafts grated grater grates graved graver graves grazed grazer grazes grease greats greets rabbet racers radars radded rafted rafter ragbag ragged ragtag rarest raster ratbag raters ratted ratter ravage ravers rawest razzed razzes reacts reader reared rebars rebate recast recces recede recess redact redder redraw redrew reefed reefer reeves reface refers reffed regard reggae regret regrew reread reseat resect reseed resets resews stater states staved staves steads steeds steers steeve stewed strafe strata straws street stress strews swards swears sweats swedes sweets swerve tabbed tagged tagger target tarred tartar tarted tarter tasted taster tastes tatars taters tatted tatter taxers teared teased teaser teases teeter terrae terser tested tester testes tetrad tetras traced tracer traces tracts traded trader trades treads treats tsetse tweeds tweets vacate ");
                            // Only the first half of the digits is passed, with an empty second
                            // string. No insertSymbols call follows, so the lesson ends with the
                            // insertNumbers step.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "");
                            break;
                        case 14:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "bin bim bum bio hi him hin hip hm hmm ho hon hop hoy huh hum hun hup hyp ilk ill imp in ink ion jin jo joy job jun khi kin kip koi kop li lin lip lo loo lop lum mho mi mil mim mm mo mol mom mon moo mop mu mum mun my nil nim nip nib no noh nom noo nu nun oh ohm oho oil om on ooh op oy phi pi pin pip piu ply poh poi pol pom pop pul pun pup uh ulu um umm ump un up upo yin yip yo yok yom yon you yuk yum yup bill bool bull bink hili hill holk holm holp holy homo homy honk hook hoop hulk hull hump hunh hunk hymn hypo ikon illy immy impi inky inly jill jimp jink jinn john join joky jouk juju jump junk kill kiln kilo kink kino knop kolo konk kook koph lily limn limo limp limy link linn lino liny lion loin loll look loom loon loop loup lull lulu lump lunk luny milk mill milo mini mink moil mojo moll moly momi monk mono mony mool moon mopy mull mumm mump mumu muni muon nill noil nolo nook noon noun null oily oink olio only ouph phon piki pili pill pily pimp pink piny pion pipy plop ploy plum poky poll polo poly pomp pony pooh pool poon poop puli pull pulp pump punk puny pyin upon yill yolk yoni hillo hilly hilum hinny hippo hippy hokku hokum hollo holly honky hooky hooly hoppy hulky hullo humph humpy hunky ilium imino imply inion jimmy jimpy jinni jolly jumpy junky jupon khoum kilim imono kinin kinky knoll kooky linin linky linum lipin lippy lolly loony loopy loppy lumpy lupin lymph milky minim minny molly mommy moon muhly mujik mummy myopy nihil ninny ninon nippy noily nomoi nonyl nooky nylon onion onium oomph opium phono phony pinko pinky pinny pinon pinup plink plonk plump plumy plunk poilu polio polyp pommy poppy poyou pulik pulpy punky punny pupil puppy pylon unhip union unpin yolky yomim yummy yupon hokily holily holloo homily hominy hookup hoopoo huipil inulin ionium jiminy jimply johnny jokily joypop kimono knolly limply linkup lollop lookup milium minion moujik moulin mukluk muumuu nympho oilily oniony phonon phyllo phylum pimply pinion pinkly pinyin pinyon pipkin pippin plummy pokily polypi pompom pompon poplin pullup punily punkin unholy unhook unkink unlink uphill uplink youpon ");
                            // This mirrors case 13: the first string is empty and only the digits
                            // 6 to 0 are passed.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "", "67890");
                            // Ten characters: minus, equals, both brackets, one backslash,
                            // semicolon, apostrophe, comma, period and slash.
                            Advance_Learn_activity.insertSymbols(activity, "-=[]\\;',./");
                            break;
                        case 15:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ire opt saw ad ag ore ort few ah al our out hut as ha owe per jug ka la pet pew fed sh aah pie pit red aal aas try two god add ads wow wry fat aff aga tow toy sat tor ute aha ala hot all als yow yup rat ash ask yip you gug ass dad wot wye wed dag dah rep ret get dak dal toe top got fad fag poi pot fat fas gad gag pow pro hug gal gas pry pur fog had hag wit woe eat hah haj put rip joy has jag roe rot key kaf kas lay row rue way lad lag tie tip ate las sad wet yep ray sag sal yet yew hat jet sha shh day say ok ska let tat of off lot go he she aahs aals etui euro weak adds agas peri pert week agha alas pier pity seat alfa alga poet pore read alls asks port pour deed dada dads pout prey frog daff dags quip quit quil dahl dahs ropy rote gate daks dals tore tori heat dash dhak typo tyre joke dhal fads true type kite fags fall trow troy yolk fash flag prow pure walk flak gads trip trop dear gaff gaga puri pyre great gags gala pyro repo pyro redo gall gals riot ripe flat gash glad tope tory huge haaf hadj rite rope hear hags haha roti roup head hahs hajj rout ryot hair half hall hash jagg tier tire toys jags kaas tiro tour sour kafs kaka trey trio said khaf lads towy tyro lots lags lakh weir wept well lall lash wire wiry sell lass saga wore wort seed sags sall writ yeti feel sals sash sass yore your yes hut shad shag shah yurt real date doll skag skas slag feed hots jute seak raid loyal equip erupt lotus aghas alfas outer outre years algal algas pewit piety deeps dadas daffs quirt quite joker dagga dahls pique pouty fight dhaks dhals write wrote light falls flags power purty roses flash flask roque route fears gaffs galah query quiet gears galas galls trope twerp great really yellow glads glass quire quoit white where haafs hadal quote ropey why whose hahas halls tepoy toper teddy jaggs kakas tower towie wears kasha khafs toque tripe hairs lakhs lalls twirp twyer golds sagas salad tyres types rolls salal salsa uteri wiper rider shads shags ready shahs shall radio skags skald there here slags slash frees fridge alaska daggas equipt equity fights fallal flasks piquet poetry relief galahs halala porter pouter weaker hallah kashas qwerty qoquet dailys salads salals purity pyrite deadly salsas skalds quoter report flight torque towery troupe itself writer killer alerts higher ultras writes these ");
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            Advance_Learn_activity.insertSymbols(activity, ";'-=[]\\");
                            break;
                        case 16:
                            activity.lessonWords.getClass();
                            // This list, shared with cases 25 and 34, is the only one that ends in
                            // full sentences with capitals, commas, periods and a colon. Its text
                            // therefore already holds punctuation before insertSymbols runs.
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa zx cz ag ah nb mx al as zn cv ha ka bz zm la sh vb nx an am, aah aal czx vcx zam aas add mnb vbn val, ads aff mzn czn cam aga aha vmx bcz lam ala all zmb cxv van, als ash bmb vnx sam ask ass nzm nxz max dad dag cmb bvm mad dah dak mnz dal fad zbn fag fas bzc vaz, gad gag bvx gal gas zxm cab had haj cvx mbx bag bad has jag zxm bzv kaf lag nxm xmx las sad can zam ban fan mad cad haz vag bas, ska adds agha mzvb nzbm hand alas alfa bnzm ncxz mnbx land alga asks nmbv ncmv lack dada dads nzbc cnmx nasa dags dash vmnx mzbn jams fads xzbc cbxz mass fags mads nxzm mxbn bask fall flag mzcn ncxm nash flak gads mxzb nmzm sand, gaff gaga mnxc nzmn maga gags gala zxbn vbcn cabs gall gals vmxz cnbz cash. gash glad xvcm bank hadj hags jack mbnz. haha hajj back nbvm half hall zbcv calf hash jags mvbc clad lads lags vxnm nash lash lass xmzn hack saga sags cxnm hang sash sass zncx lang, shad shag vxbz gang shah slag clash algal falls mxnvb class flags flash zxnbv clang flask gaffs xzmcv calls galas galls xnmzv balls glads glass vmnxv black halls sagas cnmxz vanda salad salsa mbnxv knack shads shags bvcnz basks shahs shall zbvmn bland slags slash blanks nmxzbv alaska daggas jackal bncvmz fallal flasks vandal bvcmxz galahs halala blacks bmxnzx hallah kashas canals xmnzbx salads salals canada vcmzbx salsas skalds: A jackal add a man. A van back and fall calf, class, band a sax. Max and Sam dad has black van. A black flag. An ass has mad vanda. A glass gas. Jack and Max rest. A vandal glass. Jack and Sam had a flag. ");
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Seven characters: semicolon, apostrophe, minus, equals, comma,
                            // period and slash.
                            Advance_Learn_activity.insertSymbols(activity, ";'-=,./");
                            break;
                        case 17:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "i in zx on it om mx be we by xz to up buy net mvn ire opt met bee xmn ore ort cut tom zbc our out not win ncx owe per cot zoo bnc pet pew zip vip mnz pot pow but zin ncm pro pry rin pin zmb pur put cow mew vmx rep ret now bet zbm rip roe bit zet zcx rot row bot new rue tip men bin bxn toe top own boy cnz toy try nut nor czn two ute pen nib wet nvx wit woe wot cry run wow bmx yep yet ice bvm xbz yew yip nzc xzm you yow yup worm vert etui euro pent veer bxmv peri pert beer coin xnvb pier pity nice vote znbv poet pore view note mnzx port pour buzz boot xbvz pout prey pine mery bvxm prow pure bout very cmzn pyre pyro nine mini xmbv quip quit more vine xzmb repo riot mert come vxmb ripe rite cone comb vzmn rout tier copy bone vzcx tire tour bomb over zmxb true type tune time bzmc typo tyre once upon xmnz tyro weir twin born xmvn wept wipe term bent bxmz wire wiry tent moon mcbn wore wort ever tiny bznv writ yeti tony room cmnz yore your none zinc cxzm yurt noon money owner znxvx equip erupt enter cover bvmxb outer outre inter every mbnxz pewit piety point count vmnxb pique power berry mount zmnbc query quiet court motor xzmnc quirt quite queen meter zmnxc quote ropey women yummy bvczm roque route tempo voice vmnxn toque tower tommy union czmnv twerp tyres onion never bzmxn types uteri voter vmnbx write wrote member number equity piquet moment runner cnbvzm poetry porter zombie bitter mznxcb pouter purity winner copper vbcnxm pyrite quoter cotton mutton xnbmzc qwerty qoquet corner revert xnmbvn report torque centre memory vcxnbz towery troupe unique common cnmvbx typier uptore butter bottom xzmnbc writer writes cutter center vbncmx ");
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Eight characters: both brackets, one backslash, comma, period,
                            // slash, minus and equals.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\,./-=");
                            break;
                        case 18:
                            activity.commonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "am an as at be by cm do go gk he hi in if is it kg km lo me mm mg my no of oh on ok or ox so to we up us bat cat mat fat hat rat sat eat toe fee few ear bee pie too out who our see air die egg zoo oil pea tea sea eel the and she two bye auto area also away army able acid arts asks anti atom bank been book bool body best base boat back bell blue both baby bear belt bomb beat bulk bike bird craft crash crazy cream creep cross crowd crush crypt cycle cyclo cubic cubes daddy daily dairy daisy dance dared deals death debit debts delay demon depth detox diary digits diner dinar disco doing expire extend expose export extras factor failed fairly family famous farmer faster favour female figure finger glucose goddess grammar ");
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Ten characters, covering all the unshifted punctuation passed
                            // anywhere in cases 10 to 18.
                            Advance_Learn_activity.insertSymbols(activity, ";'-=[]\\,./");
                            break;
                        case 19:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ad ag ah al as ha ka la sh aah aal aas add ads aff aga aha ala all als ash ask ass dad dag dah dak dal fad fag fas gad gag gal gas had hag hah haj has jag kaf kas lad lag las sad sag sal sha shh ska aahs aals adds agas agha alas alfa alga alls asks dada dads daff dags dahl dahs daks dals dash dhak dhal fads fags fall fash flag flak gads gaff gaga gags gala gall gals gash glad haaf hadj hags haha hahs hajj half hall hash jagg jags kaas kafs kaka khaf lads lags lakh lall lash lass saga sags sall sals sash sass shad shag shah skag skas slag aghas alfas algal algas dadas daffs dagga dahls dhaks dhals falls flags flash flask gaffs galah galas galls glads glass haafs hadal hahas halls jaggs kakas kasha khafs lakhs lalls sagas salad salal salsa shads shags shahs shall skags skald slags slash alaska daggas fallal flasks galahs halala hallah kashas salads salals salsas skalds ");
                            // applyShift is called only after lessonText holds the new text, and
                            // before any insertNumbers or insertSymbols call in the same case.
                            // Every case from 19 to 27 and from 29 to 35 keeps that position.
                            Advance_Learn_activity.applyShift(activity);
                            // Four characters: semicolon, apostrophe, colon and a double quote,
                            // which is escaped with a backslash in source.
                            Advance_Learn_activity.insertSymbols(activity, ";':\"");
                            break;
                        case 20:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "ire opt ore ort our out owe per pet pew pie pit poi pot pow pro pry pur put rep ret rip roe rot row rue rut rye tie tip toe top tor tow toy try two ute wet wit woe wot wow wry wye yep yet yew yip you yow yup etui euro peri pert pier pity poet pore port pour pout prey prow pure puri pyre pyro quip quit repo riot ripe rite rope ropy rote roti roup rout ryot tier tire tiro tope tore tori tory tour towy trey trio trip trop trow troy true type typo tyre tyro weir wept wert wipe wire wiry wore wort writ yeti yore your yurt equip erupt outer outre pewit piety pique pouty power purty query quiet quire quirt quite quoit quote ropey roque route tepoy toper toque tower towie tripe trope twerp twirp twyer tyres types uteri wiper write wrote equipt equity piquet poetry porter pouter purity pyrite quoter qwerty qoquet report torque towery troupe typier uptore writer writes ");
                            Advance_Learn_activity.applyShift(activity);
                            // Six characters: both brackets, one backslash, both braces and the
                            // vertical bar. The last three are the shifted forms of the first
                            // three on a US layout.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\{}|");
                            break;
                        case 21:
                            // This builds the same 150 random bottom-row words as case 2 and then
                            // applies shift to them.
                            activity.lessonText = "";
                            // This reassigns the case 2 variable, as in case 9.
                            rand = new Random();
                            for (int i = 0; i < 150; i++) {
                                StringBuilder word = new StringBuilder();
                                for (int j = 0; j < rand.nextInt(6) + 1; j++) {
                                    word.append("zxcvbnm".charAt(rand.nextInt(7)));
                                }
                                activity.lessonText += word + " ";
                            }
                            Advance_Learn_activity.applyShift(activity);
                            // Six characters: slash, period, comma, less-than, greater-than and
                            // question mark, which are the unshifted and shifted bottom-row
                            // symbols.
                            Advance_Learn_activity.insertSymbols(activity, "/.,<>?");
                            break;
                        case 22:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "aa ad as at we aas ace act add ads age arc are art ass ate att ava ave awa awe axe cad car cat caw dad dag daw ear eat ebb egg era ere erg err eve ewe fad fag far fas fat fax fed fee fer fet few fez gad gae gag gar gas gat ged gee get qat rad rag rat raw rax reb rec red reg res ret sab sac sad sae sag sat saw sax sea sec see seg ser set sew sex tab tad tae tag tar tas tat tav taw tax tea ted tee teg tet tew twa vac var vas vat vav vaw vee veg vet vex wab wad wae wag war was wat waw wax web wed wee wet zag zax zed zee aces acre acta acts adds adze afar agar aged ager ages arcs area ares arfs arse arts asea ates aver aves awed awes axed axes caca cade cads cafe caff cage carb card care carr cars cart casa case cast cate cats cave caws ceca cede cees crab crag craw crew czar dabs dace dada dads daff daft dags darb dare dart data date dead deaf dear debs debt deed deer deft deva devs dews drab drag drat draw dree dreg drew daces dared darer dares darts dated dater dates dazed dazes dears debar debts decaf deeds defer degas deter dewar drabs draft drags draws dread drear drees dregs dress dwarf eager eared eased eases easts eater eaves edged edger edges egged egret erase erect erred ester evade evert ewers exact execs exert extra faced faces facet facts faded fader fades farad farce fared fares farts fasts fated fates fatwa faves faxed faxes grafts grated grater grates graved graver graves grazed grazer grazes grease greats greets rabbet racers radars radded rafted rafter ragbag ragged ragtag rarest raster ratbag raters ratted ratter ravage ravers rawest razzed razzes reacts reader reared rebars rebate recast recces recede recess redact redder redraw redrew reefed reefer reeves reface refers reffed regard reggae regret regrew reread reseat resect reseed resets resews stater states staved staves steads steeds steers steeve stewed strafe strata straws street stress strews swards swears sweats swedes sweets swerve tabbed tagged tagger target tarred tartar tarted tarter tasted taster tastes tatars taters tatted tatter taxers teared teased teaser teases teeter terrae terser tested tester testes tetrad tetras traced tracer traces tracts traded trader trades treads treats tsetse tweeds tweets vacate ");
                            // Shift is the only change in this case; no insertSymbols call
                            // follows.
                            Advance_Learn_activity.applyShift(activity);
                            break;
                        case 23:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "bin bim bum bio hi him hin hip hm hmm ho hon hop hoy huh hum hun hup hyp ilk ill imp in ink ion jin jo joy job jun khi kin kip koi kop li lin lip lo loo lop lum mho mi mil mim mm mo mol mom mon moo mop mu mum mun my nil nim nip nib no noh nom noo nu nun oh ohm oho oil om on ooh op oy phi pi pin pip piu ply poh poi pol pom pop pul pun pup uh ulu um umm ump un up upo yin yip yo yok yom yon you yuk yum yup bill bool bull bink hili hill holk holm holp holy homo homy honk hook hoop hulk hull hump hunh hunk hymn hypo ikon illy immy impi inky inly jill jimp jink jinn john join joky jouk juju jump junk kill kiln kilo kink kino knop kolo konk kook koph lily limn limo limp limy link linn lino liny lion loin loll look loom loon loop loup lull lulu lump lunk luny milk mill milo mini mink moil mojo moll moly momi monk mono mony mool moon mopy mull mumm mump mumu muni muon nill noil nolo nook noon noun null oily oink olio only ouph phon piki pili pill pily pimp pink piny pion pipy plop ploy plum poky poll polo poly pomp pony pooh pool poon poop puli pull pulp pump punk puny pyin upon yill yolk yoni hillo hilly hilum hinny hippo hippy hokku hokum hollo holly honky hooky hooly hoppy hulky hullo humph humpy hunky ilium imino imply inion jimmy jimpy jinni jolly jumpy junky jupon khoum kilim imono kinin kinky knoll kooky linin linky linum lipin lippy lolly loony loopy loppy lumpy lupin lymph milky minim minny molly mommy moon muhly mujik mummy myopy nihil ninny ninon nippy noily nomoi nonyl nooky nylon onion onium oomph opium phono phony pinko pinky pinny pinon pinup plink plonk plump plumy plunk poilu polio polyp pommy poppy poyou pulik pulpy punky punny pupil puppy pylon unhip union unpin yolky yomim yummy yupon hokily holily holloo homily hominy hookup hoopoo huipil inulin ionium jiminy jimply johnny jokily joypop kimono knolly limply linkup lollop lookup milium minion moujik moulin mukluk muumuu nympho oilily oniony phonon phyllo phylum pimply pinion pinkly pinyin pinyon pipkin pippin plummy pokily polypi pompom pompon poplin pullup punily punkin unholy unhook unkink unlink uphill uplink youpon ");
                            Advance_Learn_activity.applyShift(activity);
                            // Sixteen characters. They are the same sixteen that case 27 passes,
                            // in a different order.
                            Advance_Learn_activity.insertSymbols(activity, ";':\",./<>?[]\\{}|");
                            break;
                        case 24:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ire opt saw ad ag ore ort few ah al our out hut as ha owe per jug ka la pet pew fed sh aah pie pit red aal aas try two god add ads wow wry fat aff aga tow toy sat tor ute aha ala hot all als yow yup rat ash ask yip you gug ass dad wot wye wed dag dah rep ret get dak dal toe top got fad fag poi pot fat fas gad gag pow pro hug gal gas pry pur fog had hag wit woe eat hah haj put rip joy has jag roe rot key kaf kas lay row rue way lad lag tie tip ate las sad wet yep ray sag sal yet yew hat jet sha shh day say ok ska let tat of off lot go he she aahs aals etui euro weak adds agas peri pert week agha alas pier pity seat alfa alga poet pore read alls asks port pour deed dada dads pout prey frog daff dags quip quit quil dahl dahs ropy rote gate daks dals tore tori heat dash dhak typo tyre joke dhal fads true type kite fags fall trow troy yolk fash flag prow pure walk flak gads trip trop dear gaff gaga puri pyre great gags gala pyro repo pyro redo gall gals riot ripe flat gash glad tope tory huge haaf hadj rite rope hear hags haha roti roup head hahs hajj rout ryot hair half hall hash jagg tier tire toys jags kaas tiro tour sour kafs kaka trey trio said khaf lads towy tyro lots lags lakh weir wept well lall lash wire wiry sell lass saga wore wort seed sags sall writ yeti feel sals sash sass yore your yes hut shad shag shah yurt real date doll skag skas slag feed hots jute seak raid loyal equip erupt lotus aghas alfas outer outre years algal algas pewit piety deeps dadas daffs quirt quite joker dagga dahls pique pouty fight dhaks dhals write wrote light falls flags power purty roses flash flask roque route fears gaffs galah query quiet gears galas galls trope twerp great really yellow glads glass quire quoit white where haafs hadal quote ropey why whose hahas halls tepoy toper teddy jaggs kakas tower towie wears kasha khafs toque tripe hairs lakhs lalls twirp twyer golds sagas salad tyres types rolls salal salsa uteri wiper rider shads shags ready shahs shall radio skags skald there here slags slash frees fridge alaska daggas equipt equity fights fallal flasks piquet poetry relief galahs halala porter pouter weaker hallah kashas qwerty qoquet dailys salads salals purity pyrite deadly salsas skalds quoter report flight torque towery troupe itself writer killer alerts higher ultras writes these ");
                            Advance_Learn_activity.applyShift(activity);
                            // Ten characters: semicolon, apostrophe, colon, double quote, both
                            // brackets, backslash, both braces and the bar.
                            Advance_Learn_activity.insertSymbols(activity, ";':\"[]\\{}|");
                            break;
                        case 25:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa zx cz ag ah nb mx al as zn cv ha ka bz zm la sh vb nx an am, aah aal czx vcx zam aas add mnb vbn val, ads aff mzn czn cam aga aha vmx bcz lam ala all zmb cxv van, als ash bmb vnx sam ask ass nzm nxz max dad dag cmb bvm mad dah dak mnz dal fad zbn fag fas bzc vaz, gad gag bvx gal gas zxm cab had haj cvx mbx bag bad has jag zxm bzv kaf lag nxm xmx las sad can zam ban fan mad cad haz vag bas, ska adds agha mzvb nzbm hand alas alfa bnzm ncxz mnbx land alga asks nmbv ncmv lack dada dads nzbc cnmx nasa dags dash vmnx mzbn jams fads xzbc cbxz mass fags mads nxzm mxbn bask fall flag mzcn ncxm nash flak gads mxzb nmzm sand, gaff gaga mnxc nzmn maga gags gala zxbn vbcn cabs gall gals vmxz cnbz cash. gash glad xvcm bank hadj hags jack mbnz. haha hajj back nbvm half hall zbcv calf hash jags mvbc clad lads lags vxnm nash lash lass xmzn hack saga sags cxnm hang sash sass zncx lang, shad shag vxbz gang shah slag clash algal falls mxnvb class flags flash zxnbv clang flask gaffs xzmcv calls galas galls xnmzv balls glads glass vmnxv black halls sagas cnmxz vanda salad salsa mbnxv knack shads shags bvcnz basks shahs shall zbvmn bland slags slash blanks nmxzbv alaska daggas jackal bncvmz fallal flasks vandal bvcmxz galahs halala blacks bmxnzx hallah kashas canals xmnzbx salads salals canada vcmzbx salsas skalds: A jackal add a man. A van back and fall calf, class, band a sax. Max and Sam dad has black van. A black flag. An ass has mad vanda. A glass gas. Jack and Max rest. A vandal glass. Jack and Sam had a flag. ");
                            Advance_Learn_activity.applyShift(activity);
                            // Ten characters: semicolon, apostrophe, colon, double quote, comma,
                            // period, slash, less-than, greater-than and question mark.
                            Advance_Learn_activity.insertSymbols(activity, ";':\",./<>?");
                            break;
                        case 26:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "i in zx on it om mx be we by xz to up buy net mvn ire opt met bee xmn ore ort cut tom zbc our out not win ncx owe per cot zoo bnc pet pew zip vip mnz pot pow but zin ncm pro pry rin pin zmb pur put cow mew vmx rep ret now bet zbm rip roe bit zet zcx rot row bot new rue tip men bin bxn toe top own boy cnz toy try nut nor czn two ute pen nib wet nvx wit woe wot cry run wow bmx yep yet ice bvm xbz yew yip nzc xzm you yow yup worm vert etui euro pent veer bxmv peri pert beer coin xnvb pier pity nice vote znbv poet pore view note mnzx port pour buzz boot xbvz pout prey pine mery bvxm prow pure bout very cmzn pyre pyro nine mini xmbv quip quit more vine xzmb repo riot mert come vxmb ripe rite cone comb vzmn rout tier copy bone vzcx tire tour bomb over zmxb true type tune time bzmc typo tyre once upon xmnz tyro weir twin born xmvn wept wipe term bent bxmz wire wiry tent moon mcbn wore wort ever tiny bznv writ yeti tony room cmnz yore your none zinc cxzm yurt noon money owner znxvx equip erupt enter cover bvmxb outer outre inter every mbnxz pewit piety point count vmnxb pique power berry mount zmnbc query quiet court motor xzmnc quirt quite queen meter zmnxc quote ropey women yummy bvczm roque route tempo voice vmnxn toque tower tommy union czmnv twerp tyres onion never bzmxn types uteri voter vmnbx write wrote member number equity piquet moment runner cnbvzm poetry porter zombie bitter mznxcb pouter purity winner copper vbcnxm pyrite quoter cotton mutton xnbmzc qwerty qoquet corner revert xnmbvn report torque centre memory vcxnbz towery troupe unique common cnmvbx typier uptore butter bottom xzmnbc writer writes cutter center vbncmx ");
                            Advance_Learn_activity.applyShift(activity);
                            // Twelve characters: the six bracket-key symbols and the six
                            // bottom-row symbols.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\{}|,./<>?");
                            break;
                        case 27:
                            activity.commonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "am an as at be by cm do go gk he hi in if is it kg km lo me mm mg my no of oh on ok or ox so to we up us bat cat mat fat hat rat sat eat toe fee few ear bee pie too out who our see air die egg zoo oil pea tea sea eel the and she two bye auto area also away army able acid arts asks anti atom bank been book bool body best base boat back bell blue both baby bear belt bomb beat bulk bike bird craft crash crazy cream creep cross crowd crush crypt cycle cyclo cubic cubes daddy daily dairy daisy dance dared deals death debit debts delay demon depth detox diary digits diner dinar disco doing expire extend expose export extras factor failed fairly family famous farmer faster favour female figure finger glucose goddess grammar ");
                            Advance_Learn_activity.applyShift(activity);
                            // Sixteen characters, including the escaped double quote and a single
                            // backslash. This is the largest set among cases 19 to 27.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\;',./{}|:\"?><");
                            break;
                        case 28:
                            // These are random digit words, built as in case 9. applyShift is not
                            // called here, even though shifted symbols are passed below.
                            activity.lessonText = "";
                            rand = new Random();
                            for (int i = 0; i < 150; i++) {
                                StringBuilder word = new StringBuilder();
                                for (int j = 0; j < rand.nextInt(6) + 1; j++) {
                                    word.append("1234567890".charAt(rand.nextInt(10)));
                                }
                                activity.lessonText += word + " ";
                            }
                            // Fourteen characters: minus, equals, the ten shifted digit symbols,
                            // underscore and plus.
                            Advance_Learn_activity.insertSymbols(activity, "-=!@#$%^&*()_+");
                            break;
                        case 29:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ad ag ah al as ha ka la sh aah aal aas add ads aff aga aha ala all als ash ask ass dad dag dah dak dal fad fag fas gad gag gal gas had hag hah haj has jag kaf kas lad lag las sad sag sal sha shh ska aahs aals adds agas agha alas alfa alga alls asks dada dads daff dags dahl dahs daks dals dash dhak dhal fads fags fall fash flag flak gads gaff gaga gags gala gall gals gash glad haaf hadj hags haha hahs hajj half hall hash jagg jags kaas kafs kaka khaf lads lags lakh lall lash lass saga sags sall sals sash sass shad shag shah skag skas slag aghas alfas algal algas dadas daffs dagga dahls dhaks dhals falls flags flash flask gaffs galah galas galls glads glass haafs hadal hahas halls jaggs kakas kasha khafs lakhs lalls sagas salad salal salsa shads shags shahs shall skags skald slags slash alaska daggas fallal flasks galahs halala hallah kashas salads salals salsas skalds ");
                            Advance_Learn_activity.applyShift(activity);
                            // The lessonText argument is read after applyShift has returned, so it
                            // is whatever text the activity holds at that point.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Eighteen characters: semicolon, apostrophe, minus, equals, colon,
                            // double quote, the ten shifted digit symbols, underscore and plus.
                            Advance_Learn_activity.insertSymbols(activity, ";'-=:\"!@#$%^&*()_+");
                            break;
                        case 30:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "ire opt ore ort our out owe per pet pew pie pit poi pot pow pro pry pur put rep ret rip roe rot row rue rut rye tie tip toe top tor tow toy try two ute wet wit woe wot wow wry wye yep yet yew yip you yow yup etui euro peri pert pier pity poet pore port pour pout prey prow pure puri pyre pyro quip quit repo riot ripe rite rope ropy rote roti roup rout ryot tier tire tiro tope tore tori tory tour towy trey trio trip trop trow troy true type typo tyre tyro weir wept wert wipe wire wiry wore wort writ yeti yore your yurt equip erupt outer outre pewit piety pique pouty power purty query quiet quire quirt quite quoit quote ropey roque route tepoy toper toque tower towie tripe trope twerp twirp twyer tyres types uteri wiper write wrote equipt equity piquet poetry porter pouter purity pyrite quoter qwerty qoquet report torque towery troupe typier uptore writer writes ");
                            Advance_Learn_activity.applyShift(activity);
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Twenty characters: the six bracket-key symbols, minus, equals, the
                            // ten shifted digit symbols, underscore and plus.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\{}|-=!@#$%^&*()_+");
                            break;
                        case 31:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "aa ad as at we aas ace act add ads age arc are art ass ate att ava ave awa awe axe cad car cat caw dad dag daw ear eat ebb egg era ere erg err eve ewe fad fag far fas fat fax fed fee fer fet few fez gad gae gag gar gas gat ged gee get qat rad rag rat raw rax reb rec red reg res ret sab sac sad sae sag sat saw sax sea sec see seg ser set sew sex tab tad tae tag tar tas tat tav taw tax tea ted tee teg tet tew twa vac var vas vat vav vaw vee veg vet vex wab wad wae wag war was wat waw wax web wed wee wet zag zax zed zee aces acre acta acts adds adze afar agar aged ager ages arcs area ares arfs arse arts asea ates aver aves awed awes axed axes caca cade cads cafe caff cage carb card care carr cars cart casa case cast cate cats cave caws ceca cede cees crab crag craw crew czar dabs dace dada dads daff daft dags darb dare dart data date dead deaf dear debs debt deed deer deft deva devs dews drab drag drat draw dree dreg drew daces dared darer dares darts dated dater dates dazed dazes dears debar debts decaf deeds defer degas deter dewar drabs draft drags draws dread drear drees dregs dress dwarf eager eared eased eases easts eater eaves edged edger edges egged egret erase erect erred ester evade evert ewers exact execs exert extra faced faces facet facts faded fader fades farad farce fared fares farts fasts fated fates fatwa faves faxed faxes grafts grated grater grates graved graver graves grazed grazer grazes grease greats greets rabbet racers radars radded rafted rafter ragbag ragged ragtag rarest raster ratbag raters ratted ratter ravage ravers rawest razzed razzes reacts reader reared rebars rebate recast recces recede recess redact redder redraw redrew reefed reefer reeves reface refers reffed regard reggae regret regrew reread reseat resect reseed resets resews stater states staved staves steads steeds steers steeve stewed strafe strata straws street stress strews swards swears sweats swedes sweets swerve tabbed tagged tagger target tarred tartar tarted tarter tasted taster tastes tatars taters tatted tatter taxers teared teased teaser teases teeter terrae terser tested tester testes tetrad tetras traced tracer traces tracts traded trader trades treads treats tsetse tweeds tweets vacate ");
                            Advance_Learn_activity.applyShift(activity);
                            // Only digits 1 to 5 are passed, and the symbols below are their five
                            // shifted forms. No minus, equals or punctuation is added.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "");
                            Advance_Learn_activity.insertSymbols(activity, "!@#$%");
                            break;
                        case 32:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "bin bim bum bio hi him hin hip hm hmm ho hon hop hoy huh hum hun hup hyp ilk ill imp in ink ion jin jo joy job jun khi kin kip koi kop li lin lip lo loo lop lum mho mi mil mim mm mo mol mom mon moo mop mu mum mun my nil nim nip nib no noh nom noo nu nun oh ohm oho oil om on ooh op oy phi pi pin pip piu ply poh poi pol pom pop pul pun pup uh ulu um umm ump un up upo yin yip yo yok yom yon you yuk yum yup bill bool bull bink hili hill holk holm holp holy homo homy honk hook hoop hulk hull hump hunh hunk hymn hypo ikon illy immy impi inky inly jill jimp jink jinn john join joky jouk juju jump junk kill kiln kilo kink kino knop kolo konk kook koph lily limn limo limp limy link linn lino liny lion loin loll look loom loon loop loup lull lulu lump lunk luny milk mill milo mini mink moil mojo moll moly momi monk mono mony mool moon mopy mull mumm mump mumu muni muon nill noil nolo nook noon noun null oily oink olio only ouph phon piki pili pill pily pimp pink piny pion pipy plop ploy plum poky poll polo poly pomp pony pooh pool poon poop puli pull pulp pump punk puny pyin upon yill yolk yoni hillo hilly hilum hinny hippo hippy hokku hokum hollo holly honky hooky hooly hoppy hulky hullo humph humpy hunky ilium imino imply inion jimmy jimpy jinni jolly jumpy junky jupon khoum kilim imono kinin kinky knoll kooky linin linky linum lipin lippy lolly loony loopy loppy lumpy lupin lymph milky minim minny molly mommy moon muhly mujik mummy myopy nihil ninny ninon nippy noily nomoi nonyl nooky nylon onion onium oomph opium phono phony pinko pinky pinny pinon pinup plink plonk plump plumy plunk poilu polio polyp pommy poppy poyou pulik pulpy punky punny pupil puppy pylon unhip union unpin yolky yomim yummy yupon hokily holily holloo homily hominy hookup hoopoo huipil inulin ionium jiminy jimply johnny jokily joypop kimono knolly limply linkup lollop lookup milium minion moujik moulin mukluk muumuu nympho oilily oniony phonon phyllo phylum pimply pinion pinkly pinyin pinyon pipkin pippin plummy pokily polypi pompom pompon poplin pullup punily punkin unholy unhook unkink unlink uphill uplink youpon ");
                            Advance_Learn_activity.applyShift(activity);
                            // The first string is empty, so only 6 to 0 is passed. The symbols
                            // below include caret, ampersand, asterisk and both parentheses, which
                            // are the shifted forms of 6, 7, 8, 9 and 0.
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "", "67890");
                            // Twenty-five characters, covering the right-hand punctuation keys in
                            // both shift states.
                            Advance_Learn_activity.insertSymbols(activity, "[]\\{}|-=^&*()_+;':\",./<>?");
                            break;
                        case 33:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa ire opt saw ad ag ore ort few ah al our out hut as ha owe per jug ka la pet pew fed sh aah pie pit red aal aas try two god add ads wow wry fat aff aga tow toy sat tor ute aha ala hot all als yow yup rat ash ask yip you gug ass dad wot wye wed dag dah rep ret get dak dal toe top got fad fag poi pot fat fas gad gag pow pro hug gal gas pry pur fog had hag wit woe eat hah haj put rip joy has jag roe rot key kaf kas lay row rue way lad lag tie tip ate las sad wet yep ray sag sal yet yew hat jet sha shh day say ok ska let tat of off lot go he she aahs aals etui euro weak adds agas peri pert week agha alas pier pity seat alfa alga poet pore read alls asks port pour deed dada dads pout prey frog daff dags quip quit quil dahl dahs ropy rote gate daks dals tore tori heat dash dhak typo tyre joke dhal fads true type kite fags fall trow troy yolk fash flag prow pure walk flak gads trip trop dear gaff gaga puri pyre great gags gala pyro repo pyro redo gall gals riot ripe flat gash glad tope tory huge haaf hadj rite rope hear hags haha roti roup head hahs hajj rout ryot hair half hall hash jagg tier tire toys jags kaas tiro tour sour kafs kaka trey trio said khaf lads towy tyro lots lags lakh weir wept well lall lash wire wiry sell lass saga wore wort seed sags sall writ yeti feel sals sash sass yore your yes hut shad shag shah yurt real date doll skag skas slag feed hots jute seak raid loyal equip erupt lotus aghas alfas outer outre years algal algas pewit piety deeps dadas daffs quirt quite joker dagga dahls pique pouty fight dhaks dhals write wrote light falls flags power purty roses flash flask roque route fears gaffs galah query quiet gears galas galls trope twerp great really yellow glads glass quire quoit white where haafs hadal quote ropey why whose hahas halls tepoy toper teddy jaggs kakas tower towie wears kasha khafs toque tripe hairs lakhs lalls twirp twyer golds sagas salad tyres types rolls salal salsa uteri wiper rider shads shags ready shahs shall radio skags skald there here slags slash frees fridge alaska daggas equipt equity fights fallal flasks piquet poetry relief galahs halala porter pouter weaker hallah kashas qwerty qoquet dailys salads salals purity pyrite deadly salsas skalds quoter report flight torque towery troupe itself writer killer alerts higher ultras writes these ");
                            Advance_Learn_activity.applyShift(activity);
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Twenty-four characters: the home-row and bracket symbols in both
                            // shift states, plus the whole digit row shifted and unshifted.
                            Advance_Learn_activity.insertSymbols(activity, ";':\"[]\\{}|-=!@#$%^&*()_+");
                            break;
                        case 34:
                            activity.lessonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "a aa zx cz ag ah nb mx al as zn cv ha ka bz zm la sh vb nx an am, aah aal czx vcx zam aas add mnb vbn val, ads aff mzn czn cam aga aha vmx bcz lam ala all zmb cxv van, als ash bmb vnx sam ask ass nzm nxz max dad dag cmb bvm mad dah dak mnz dal fad zbn fag fas bzc vaz, gad gag bvx gal gas zxm cab had haj cvx mbx bag bad has jag zxm bzv kaf lag nxm xmx las sad can zam ban fan mad cad haz vag bas, ska adds agha mzvb nzbm hand alas alfa bnzm ncxz mnbx land alga asks nmbv ncmv lack dada dads nzbc cnmx nasa dags dash vmnx mzbn jams fads xzbc cbxz mass fags mads nxzm mxbn bask fall flag mzcn ncxm nash flak gads mxzb nmzm sand, gaff gaga mnxc nzmn maga gags gala zxbn vbcn cabs gall gals vmxz cnbz cash. gash glad xvcm bank hadj hags jack mbnz. haha hajj back nbvm half hall zbcv calf hash jags mvbc clad lads lags vxnm nash lash lass xmzn hack saga sags cxnm hang sash sass zncx lang, shad shag vxbz gang shah slag clash algal falls mxnvb class flags flash zxnbv clang flask gaffs xzmcv calls galas galls xnmzv balls glads glass vmnxv black halls sagas cnmxz vanda salad salsa mbnxv knack shads shags bvcnz basks shahs shall zbvmn bland slags slash blanks nmxzbv alaska daggas jackal bncvmz fallal flasks vandal bvcmxz galahs halala blacks bmxnzx hallah kashas canals xmnzbx salads salals canada vcmzbx salsas skalds: A jackal add a man. A van back and fall calf, class, band a sax. Max and Sam dad has black van. A black flag. An ass has mad vanda. A glass gas. Jack and Max rest. A vandal glass. Jack and Sam had a flag. ");
                            Advance_Learn_activity.applyShift(activity);
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Twenty-four characters, using the bottom-row symbols in place of the
                            // bracket ones in case 33's set.
                            Advance_Learn_activity.insertSymbols(activity, ";':\",./<>?-=!@#$%^&*()_+");
                            break;
                        case 35:
                            activity.commonWords.getClass();
                            activity.lessonText = Advance_Learn_activity.buildLessonText(activity, "am an as at be by cm do go gk he hi in if is it kg km lo me mm mg my no of oh on ok or ox so to we up us bat cat mat fat hat rat sat eat toe fee few ear bee pie too out who our see air die egg zoo oil pea tea sea eel the and she two bye auto area also away army able acid arts asks anti atom bank been book bool body best base boat back bell blue both baby bear belt bomb beat bulk bike bird craft crash crazy cream creep cross crowd crush crypt cycle cyclo cubic cubes daddy daily dairy daisy dance dared deals death debit debts delay demon depth detox diary digits diner dinar disco doing expire extend expose export extras factor failed fairly family famous farmer faster favour female figure finger glucose goddess grammar ");
                            Advance_Learn_activity.applyShift(activity);
                            Advance_Learn_activity.insertNumbers(activity, activity.lessonText, "12345", "67890");
                            // Twenty-eight characters, the largest set of any case: every
                            // unshifted and shifted symbol passed anywhere above.
                            Advance_Learn_activity.insertSymbols(activity, ";':\"[]\\{}|,./<>?-=!@#$%^&*()_+");
                            break;
                    }

                    // The cursor and typed count restart at zero before the highlight is placed,
                    // because the span below is positioned from currentIndex.
                    activity.currentIndex = 0;
                    activity.typedCount = 0;
                    // A new SpannableString is built from the new text, so spans left on the
                    // previous lesson's text do not carry over.
                    activity.spannableText = new SpannableString(activity.lessonText);
                    // subSequence(0, 1) needs at least one character. An empty lessonText throws
                    // IndexOutOfBoundsException here, after the preference has been saved but
                    // before selectionHandled is set. That leaves the flag false, so the next
                    // selection retries the whole rebuild.
                    activity.currentChar = activity.spannableText.subSequence(activity.currentIndex, activity.currentIndex + 1).toString();
                    // highlightKey is passed the first character as a one-character String, the
                    // same value just stored in currentChar.
                    activity.highlightKey(activity.currentChar);
                    // A new span object is created on every rebuild from the highlightColor
                    // resource, and kept in highlightSpan so the span applied below stays
                    // reachable through the activity.
                    activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(activity, R.color.highlightColor));
                    // The range [0, 1) covers exactly the first character.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at either of its edges.
                    activity.spannableText.setSpan(activity.highlightSpan, activity.currentIndex, activity.currentIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The span is attached before setText, so the view draws the new text with its
                    // highlight already in place.
                    activity.lessonTextView.setText(activity.spannableText);
                    // The correct and wrong counts are reset together with their labels, which use
                    // the two-digit form 00.
                    activity.correctCount = 0;
                    activity.correctTextView.setText("Correct Press: 00");
                    activity.wrongCount = 0;
                    activity.wrongTextView.setText("Wrong Press: 00");
                    activity.selectionHandled = true;
                    // typingStarted is cleared so the new lesson begins in the not-started state
                    // whatever the previous lesson had reached.
                    activity.typingStarted = false;
                }
                break;
            }
            case 1: {
                // This hides the closed spinner's own label by making its first child transparent.
                // getChildAt(0) returns null before the spinner has a child view, and the catch
                // turns the resulting NullPointerException into a no-op. A first child that is not
                // a TextView would still throw ClassCastException, which is not caught.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.TRANSPARENT);
                } catch (NullPointerException ignored) {
                }
                // The cast happens after the label is hidden, so a target of the wrong type still
                // leaves the label transparent before the exception.
                OwnExamTyping_Activity activity = (OwnExamTyping_Activity) target;
                // Kinds 1 and 2 both write TimerSpinnerPosition in the same Exam_Mode_dialog file.
                // Whichever of the two screens saves last sets the position that file holds.
                SharedPreferences.Editor editor = activity.getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE).edit();
                editor.putInt("TimerSpinnerPosition", position);
                editor.apply();
                // Positions 1 to 11 map to fixed durations in seconds, each with a matching mm:ss
                // label. For example, position 5 gives 480 seconds, which is 8 minutes and is
                // shown as 08:00. Positions above 11 match no case, so only the preference
                // changes.
                switch (position) {
                    case 0:
                        // Position 0 acts only while isCountdownRunning is true. It then clears
                        // both flags, zeroes time, shows 00:00 and calls resetTyping. When
                        // isCountdownRunning is false it leaves isCdTimerStarted as it is.
                        if (activity.isCountdownRunning) {
                            activity.isCountdownRunning = false;
                            activity.isCdTimerStarted = false;
                            activity.time = 0;
                            activity.placeholderText.setText("00:00");
                            activity.resetTyping();
                        }
                        break;
                    case 1:
                        // While isCdTimerStarted is true, a newly chosen duration is ignored.
                        // Within this listener, only the position 0 path above clears the flag.
                        if (!activity.isCdTimerStarted) {
                            // startCountdown receives the seconds and the label to show. The flag
                            // is set only after the call returns, so if startCountdown throws, the
                            // flag stays false and a later choice can try again.
                            activity.startCountdown(60, "01:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 2:
                        if (!activity.isCdTimerStarted) {
                            // 120 seconds is 2 × 60, shown as 02:00.
                            activity.startCountdown(120, "02:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 3:
                        if (!activity.isCdTimerStarted) {
                            // 180 seconds is 3 minutes, shown as 03:00.
                            activity.startCountdown(180, "03:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 4:
                        if (!activity.isCdTimerStarted) {
                            // 300 seconds is 5 minutes. The list skips 4 minutes, so position 4
                            // means five minutes, not four.
                            activity.startCountdown(300, "05:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 5:
                        if (!activity.isCdTimerStarted) {
                            // 480 seconds is 8 × 60, shown as 08:00.
                            activity.startCountdown(480, "08:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 6:
                        if (!activity.isCdTimerStarted) {
                            // 600 seconds gives the first two-digit minute label, 10:00.
                            activity.startCountdown(600, "10:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 7:
                        if (!activity.isCdTimerStarted) {
                            // 720 seconds is 12 minutes.
                            activity.startCountdown(720, "12:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 8:
                        if (!activity.isCdTimerStarted) {
                            // 900 seconds is 15 × 60, shown as 15:00.
                            activity.startCountdown(900, "15:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 9:
                        if (!activity.isCdTimerStarted) {
                            // 1200 seconds is 20 minutes.
                            activity.startCountdown(1200, "20:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 10:
                        if (!activity.isCdTimerStarted) {
                            // 1500 seconds is 25 minutes.
                            activity.startCountdown(1500, "25:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 11:
                        if (!activity.isCdTimerStarted) {
                            // 1800 seconds, 30 minutes, is the longest duration offered and the
                            // last position with a case.
                            activity.startCountdown(1800, "30:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                }
                break;
            }
            case 2: {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.TRANSPARENT);
                } catch (NullPointerException ignored) {
                }
                OwnTextTyping_activity activity = (OwnTextTyping_activity) target;
                // This is the same file and key that kind 1 writes, so the two screens share one
                // saved timer position.
                SharedPreferences.Editor editor = activity.getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE).edit();
                editor.putInt("TimerSpinnerPosition", position);
                editor.apply();
                // The position-to-duration mapping is identical to kind 1: positions 1 to 11 cover
                // 60 to 1800 seconds.
                switch (position) {
                    case 0:
                        // This stop path uses isCountdownStarted where kind 1 uses
                        // isCountdownRunning, updates timerText and calls resetCounters instead of
                        // resetTyping. Otherwise it makes the same state changes, including
                        // zeroing time.
                        if (activity.isCountdownStarted) {
                            activity.isCountdownStarted = false;
                            activity.isCdTimerStarted = false;
                            activity.time = 0;
                            activity.timerText.setText("00:00");
                            activity.resetCounters();
                        }
                        break;
                    case 1:
                        // The same start-once guard applies: a second duration is ignored until
                        // position 0 clears isCdTimerStarted.
                        if (!activity.isCdTimerStarted) {
                            // startCountdown is given the same seconds-and-label pair that kind 1
                            // passes for this position.
                            activity.startCountdown(60, "01:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 2:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(120, "02:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 3:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(180, "03:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 4:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(300, "05:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 5:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(480, "08:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 6:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(600, "10:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 7:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(720, "12:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 8:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(900, "15:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 9:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(1200, "20:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 10:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(1500, "25:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 11:
                        if (!activity.isCdTimerStarted) {
                            activity.startCountdown(1800, "30:00");
                            // Position 11 sets 1800 seconds here as well, and higher positions
                            // match nothing.
                            activity.isCdTimerStarted = true;
                        }
                        break;
                }
                break;
            }
            case 3: {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.TRANSPARENT);
                } catch (NullPointerException ignored) {
                }
                Typing_activity activity = (Typing_activity) target;
                // mode.equals throws NullPointerException if mode is null. For any mode other than
                // Practice the position is not saved, but the timer switch below still runs.
                if (activity.mode.equals("Practice")) {
                    // Practice_Mode_dialog is a different file from the one kinds 1 and 2 share,
                    // so saves from those screens never change this screen's stored position.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Practice_Mode_dialog", Context.MODE_PRIVATE).edit();
                    editor.putInt("TimerSpinnerPosition", position);
                    editor.apply();
                }
                switch (position) {
                    case 0:
                        // This is the same stop logic as kind 1, but it zeroes elapsedTime and
                        // updates timerText.
                        if (activity.isCountdownRunning) {
                            activity.isCountdownRunning = false;
                            activity.isCdTimerStarted = false;
                            activity.elapsedTime = 0;
                            activity.timerText.setText("00:00");
                            activity.resetTyping();
                        }
                        break;
                    case 1:
                        // The start-once guard is the same: while isCdTimerStarted is true, later
                        // duration choices are ignored.
                        if (!activity.isCdTimerStarted) {
                            // setTimer takes the same seconds-and-label pair that startCountdown
                            // takes in kinds 1 and 2, and the flag is set only after it returns.
                            activity.setTimer(60, "01:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 2:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(120, "02:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 3:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(180, "03:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 4:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(300, "05:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 5:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(480, "08:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 6:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(600, "10:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 7:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(720, "12:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 8:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(900, "15:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 9:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(1200, "20:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 10:
                        if (!activity.isCdTimerStarted) {
                            activity.setTimer(1500, "25:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                    case 11:
                        if (!activity.isCdTimerStarted) {
                            // 1800 seconds is the last duration; positions above 11 leave the
                            // timer untouched.
                            activity.setTimer(1800, "30:00");
                            activity.isCdTimerStarted = true;
                        }
                        break;
                }
                break;
            }
            default:
                // Other kinds were AppCompat's own drop-down selection listener merged into this
                // class; no screen builds one, and its members are not public in AppCompat.
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
