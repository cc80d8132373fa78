/*
 * Builds a fixed catalogue of instrument names grouped into titled categories, which the
 * constructor fills once. Each private init method creates a fresh name list, wraps it in a
 * Category with a literal title and appends it to the shared categories list, so the order of
 * calls in the constructor sets the category order. The names come from the string constants
 * declared here, and the constant groups do not match the categories exactly, as Accordion shows.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class InsLibrary
{
    // region NESTED_TYPES - -

    public static final class Companion {
        /**
         * The marker argument is ignored; only the private constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
    // endregion NESTED_TYPES - -

    public static final Companion Companion = new Companion(null);

    // region NESTED_TYPES - -

    public final class Category {
        /**
         * Category is an inner, non-static class, so each instance keeps a reference to the
         * InsLibrary that created it and can only be built through one.
         */
        private String title;
        public final String getTitle() {
            String result = this.title;

            return result;
        }
        public final void setTitle(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");

            this.title = value;
        }
        /**
         * content holds the very list object it was given, with no copy made, so the init method's
         * list becomes the category's list.
         */
        private ArrayList<String> content;
        /**
         * Returns that same list, so a caller that adds or removes names changes the category
         * itself.
         */
        public final ArrayList<String> getContent() {
            ArrayList<String> result = this.content;

            return result;
        }
        public final void setContent(ArrayList<String> value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");

            this.content = value;
        }

        /**
         * Both arguments are checked, so a null title or list throws before any field is set.
         */
        public Category(String title, ArrayList<String> content) {
            super();

            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");

            this.title = title;
            this.content = content;

        }
    }
    // endregion NESTED_TYPES - -

    // region CONSTANTS - -

    public final static String Piano = "Piano", EPiano = "EPiano", Organ = "Organ", Harpsichord = "Harpsichord", Celesta = "Celesta",
        Clavinet = "Clavinet"
            ;

    /**
     * Accordion is declared among the guitar names, but initKeyboards files it under Keyboards.
     */
    public final static String Accordion = "Accordion", AcousticGuitar = "Acoustic Guitar", ClassicalGuitar =
            "Classical Guitar"
        , JazzGuitar = "Jazz Guitar";

    public final static String ElectricGuitar = "Electric Guitar", BassGuitar = "Bass Guitar", OverdrivenGuitar = "Overdriven Guitar",
        DistortionGuitar = "Distortion Guitar"
            ;

    public final static String Piccolo = "Piccolo", Flute = "Flute", Oboe = "Oboe", EnglishHorn = "English Horn", Clarinet =
            "Clarinet"
        , Bassoon = "Bassoon", Harmonica = "Harmonica", SopranoSax = "Soprano Sax", AltoSax = "Alto Sax", TenorSax = "Tenor Sax"
        , BaritoneSax =
            "Baritone Sax";

    public final static String Trumpet = "Trumpet", Trombone = "Trombone", Tuba = "Tuba", FrenchHorn = "French Horn";

    public final static String Violin = "Violin", Viola = "Viola", Cello = "Cello", Contrabass = "Contrabass", Harp = "Harp"
            ;

    public final static String Santoor = "Santoor", Setar = "Setar", Kamanche = "Kamanche", Qanun = "Qanun", Tar = "Tar"
            ;

    public final static String TubularBells = "Tubular Bells", Glockenspiel = "Glockenspiel", Xylophone = "Xylophone", Vibraphone =
            "Vibraphone"
            ;

    /**
     * Drums serves both as a name and, through the literal "Drums", as the title of its own
     * one-entry category.
     */
    public final static String Drums = "Drums"
            ;

    public final static String StringEns = "String Ens", BrassEns = "Brass Ens", WoodwindEns = "Woodwind Ens", SopranoChoir =
            "Soprano Choir"
        , AltoChoir = "Alto Choir", TenorChoir = "Tenor Choir", BaritoneChoir = "Baritone Choir";

    // endregion CONSTANTS - -

    // region PROPERTIES - -

    private ArrayList<Category> categories = new ArrayList<Category>();
    /**
     * Returns the live list, not a copy, which the constructor has already filled with nine
     * categories.
     */
    public final ArrayList<Category> getCategories() {
        ArrayList<Category> result = this.categories;

        return result;
    }
    /**
     * Replacing the list drops the built catalogue, and nothing refills it, because the init
     * methods run only from the constructor.
     */
    public final void setCategories(ArrayList<Category> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        this.categories = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    private void initKeyboards() {
        // Each init method appends one Category, so calling one twice would add a duplicate; the
        // constructor calls each exactly once.
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        // this.Piano reads a static constant through the instance and resolves the same as
        // InsLibrary.Piano.
        String piano = this.Piano;

        names.add(piano);
        String ePiano = this.EPiano;

        names.add(ePiano);
        String organ = this.Organ;

        names.add(organ);
        String accordion = this.Accordion;

        names.add(accordion);
        String harpsichord = this.Harpsichord;

        names.add(harpsichord);
        String celesta = this.Celesta;

        names.add(celesta);
        String clavinet = this.Clavinet;

        names.add(clavinet);

        // Keyboards gets seven names in insertion order: Piano, EPiano, Organ, Accordion,
        // Harpsichord, Celesta and Clavinet.
        Category category = new Category("Keyboards", names);

        categoryList.add(category);

    }

    private void initGuitars() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String acousticGuitar = this.AcousticGuitar;

        names.add(acousticGuitar);
        String classicalGuitar = this.ClassicalGuitar;

        names.add(classicalGuitar);
        String jazzGuitar = this.JazzGuitar;

        names.add(jazzGuitar);
        String electricGuitar = this.ElectricGuitar;

        names.add(electricGuitar);
        String bassGuitar = this.BassGuitar;

        names.add(bassGuitar);
        String overdrivenGuitar = this.OverdrivenGuitar;

        names.add(overdrivenGuitar);
        String distortionGuitar = this.DistortionGuitar;

        names.add(distortionGuitar);

        // Guitars also holds seven names, with Acoustic Guitar first and Distortion Guitar last.
        Category category = new Category("Guitars", names);

        categoryList.add(category);

    }

    private void initStrings() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String violin = this.Violin;

        names.add(violin);
        String viola = this.Viola;

        names.add(viola);
        String cello = this.Cello;

        names.add(cello);
        String contrabass = this.Contrabass;

        names.add(contrabass);
        String harp = this.Harp;

        names.add(harp);

        // The title is the literal "String", and the category holds five names, Violin through
        // Harp.
        Category category = new Category("String", names);

        categoryList.add(category);

    }

    private void initPercussion() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String tubularBells = this.TubularBells;

        names.add(tubularBells);
        String glockenspiel = this.Glockenspiel;

        names.add(glockenspiel);
        String xylophone = this.Xylophone;

        names.add(xylophone);
        String vibraphone = this.Vibraphone;

        names.add(vibraphone);

        // Percussion holds four names and becomes category 6 (counting from 0), after Brass,
        // Woodwind and Ensemble, even though its method is written before theirs.
        Category category = new Category("Percussion", names);

        categoryList.add(category);

    }

    private void initTraditional() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String santoor = this.Santoor;

        names.add(santoor);
        String setar = this.Setar;

        names.add(setar);
        String kamanche = this.Kamanche;

        names.add(kamanche);
        String qanun = this.Qanun;

        names.add(qanun);
        String tar = this.Tar;

        names.add(tar);

        // Traditional holds five names and lands at index 7, just before Drums.
        Category category = new Category("Traditional", names);

        categoryList.add(category);

    }

    private void initBrass() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String trumpet = this.Trumpet;

        names.add(trumpet);
        String trombone = this.Trombone;

        names.add(trombone);
        String tuba = this.Tuba;

        names.add(tuba);
        String frenchHorn = this.FrenchHorn;

        names.add(frenchHorn);

        // Brass holds four names and lands at index 3, even though its method is written after
        // Percussion and Traditional.
        Category category = new Category("Brass", names);

        categoryList.add(category);

    }

    private void initWoodwind() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String piccolo = this.Piccolo;

        names.add(piccolo);
        String flute = this.Flute;

        names.add(flute);
        String oboe = this.Oboe;

        names.add(oboe);
        String englishHorn = this.EnglishHorn;

        names.add(englishHorn);
        String clarinet = this.Clarinet;

        names.add(clarinet);
        String bassoon = this.Bassoon;

        names.add(bassoon);
        String harmonica = this.Harmonica;

        names.add(harmonica);
        String sopranoSax = this.SopranoSax;

        names.add(sopranoSax);
        String altoSax = this.AltoSax;

        names.add(altoSax);
        String tenorSax = this.TenorSax;

        names.add(tenorSax);
        String baritoneSax = this.BaritoneSax;

        names.add(baritoneSax);

        // Woodwind is the largest category, with eleven names from Piccolo to Baritone Sax.
        Category category = new Category("Woodwind", names);

        categoryList.add(category);

    }

    private void initEnsemble() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String stringEns = this.StringEns;

        names.add(stringEns);
        String brassEns = this.BrassEns;

        names.add(brassEns);
        String woodwindEns = this.WoodwindEns;

        names.add(woodwindEns);
        String sopranoChoir = this.SopranoChoir;

        names.add(sopranoChoir);
        String altoChoir = this.AltoChoir;

        names.add(altoChoir);
        String tenorChoir = this.TenorChoir;

        names.add(tenorChoir);
        String baritoneChoir = this.BaritoneChoir;

        names.add(baritoneChoir);

        // Ensemble lists three ensembles and then four choirs, seven names in all.
        Category category = new Category("Ensemble", names);

        categoryList.add(category);

    }

    private void initDrums() {
        ArrayList<Category> categoryList = this.categories;

        ArrayList<String> names = new ArrayList<String>();

        String drums = this.Drums;

        names.add(drums);

        // Drums is the smallest category, with a single name, and the last one added.
        Category category = new Category("Drums", names);

        categoryList.add(category);

    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public InsLibrary() {
        // Field initializers run after super() returns, so categories is already an empty list
        // when the init calls below append to it.
        super();


        // The order of these calls is the order of getCategories(): Keyboards 0, Guitars 1, String
        // 2, Brass 3, Woodwind 4, Ensemble 5, Percussion 6, Traditional 7 and Drums 8, giving 51
        // names in total (7+7+5+4+11+7+4+5+1). Reordering the calls changes those indices.
        initKeyboards();
        initGuitars();
        initStrings();
        initBrass();
        initWoodwind();
        initEnsemble();
        initPercussion();
        initTraditional();
        initDrums();

    }
    // endregion CONSTRUCTORS - -
}
