/*
 * Filters a Swing file chooser by one file extension. The constructor maps a numeric kind, Art, to
 * an extension and a display description. The description is English when the Toolbox's sprache is
 * 1 and German otherwise, while the extension is the same in both languages. accept keeps
 * directories, so the user can still navigate. A file passes when the text after its last dot,
 * lowercased, equals that extension. For an Art value with no entry, both fields stay null: only
 * directories pass and the description is null.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

// Dateifilter nach Dateiendung für den Dateiauswahldialog

class DateiSieb extends FileFilter {
  /**
   * ende is the extension to match, without its dot. bes is the text the chooser shows for this
   * filter.
   */
  String ende, bes;

  /**
   * The recognised kinds are 1 to 20 plus 601, which is placed between 6 and 7. Each kind keeps
   * the same extension in both language chains, so a file saved under one language setting is
   * still found under the other.
   */
  DateiSieb( int Art, Toolbox boss ) {
    boolean eng = false;
    // Only sprache == 1 selects English; any other value, including unexpected ones, falls through
    // to the German descriptions.
    if ( boss.sprache == 1 )
      eng = true;
    if ( !eng ) {
      if ( Art == 1 ) {
        // accept compares against the lowercased extension of the file, so every ende must itself
        // be lowercase to ever match. All entries here are.
        ende = "graph";
        bes = "Toolbox-Graphen (*.graph)";
      } else
        if ( Art == 2 ) {
          ende = "abcp";
          bes = "ABC-Produktreihen (*.abcp)";
        } else
          if ( Art == 3 ) {
            ende = "dsvt";
            bes = "DSV-Tabellen (*.dsvt)";
          } else
            if ( Art == 4 ) {
              ende = "gzr";
              bes = "Ganzzahlreihen (*.gzr)";
            } else
              if ( Art == 5 ) {
                ende = "kzr";
                bes = "Kommazahlreihen (*.kzr)";
              } else
                if ( Art == 6 ) {
                  ende = "spvs";
                  // Kinds 6 and 601 have different extensions, spvs and spvk, so a chooser opened
                  // for one kind does not list the other kind's files.
                  bes = "Prognoseverfahrensreihen (*.spvs)";
                } else
                  if ( Art == 601 ) {
                    ende = "spvk";
                    bes = "Prognosen und Verbrauchsdaten (*.spvk)";
                  } else
                    if ( Art == 7 ) {
                      ende = "gbdn";
                      bes = "Gesamtbedarfsdaten (*.gbdn)";
                    } else
                      if ( Art == 8 ) {
                        ende = "eoqd";
                        bes = "EOQ-Daten (*.eoqd)";
                      } else
                        if ( Art == 9 ) {
                          ende = "lpdn";
                          bes = "Lagerpolitik-Daten (*.lpdn)";
                        } else
                          if ( Art == 10 ) {
                            ende = "lbdn";
                            bes = "Losberechnungsdaten (*.lbdn)";
                          } else
                            if ( Art == 11 ) {
                              ende = "potp";
                              bes = "POT-Produktreihen (*.potp)";
                            } else
                              if ( Art == 12 ) {
                                ende = "cpmd";
                                bes = "CPM-Vorgangsdaten (*.cpmd)";
                              } else
                                if ( Art == 13 ) {
                                  ende = "mbf2";
                                  // The "(*.ext)" part of each description is display text only.
                                  // Matching relies solely on ende.
                                  bes = "MBP-Daten: Fließfert 2 Masch (*.mbf2)";
                                } else
                                  if ( Art == 14 ) {
                                    ende = "mbw2";
                                    bes = "MBP-Daten: Werkstatt 2 Masch (*.mbw2)";
                                  } else
                                    if ( Art == 15 ) {
                                      ende = "mbfn";
                                      bes = "MBP-Daten: Fließfert n Masch (*.mbfn)";
                                    } else
                                      if ( Art == 16 ) {
                                        ende = "krhd";
                                        bes = "Daten für Kapazitätsrechnung (*.krhd)";
                                      } else
                                        if ( Art == 17 ) {
                                          ende = "qsda";
                                          bes = "Daten für Qualitätssicherung (*.qsda)";
                                        } else
                                          if ( Art == 18 ) {
                                            ende = "simp";
                                            bes = "Daten für Programmplanung (*.simp)";
                                          } else
                                            if ( Art == 19 ) {
                                              ende = "dmpl";
                                              bes = "Dyn. Mehrprodukt-Losgrößen (*.dmpl)";
                                            } else
                                              if ( Art == 20 ) {
                                                // Extensions vary in length, from three letters
                                                // (gzr) to five (gropt). accept compares the whole
                                                // suffix, so no fixed length is assumed.
                                                ende = "gropt";
                                                bes = "Optikschema (*.gropt)";
                                              }
    } else
      if ( eng ) {
        if ( Art == 1 ) {
          ende = "graph";
          bes = "Toolbox graphs (*.graph)";
        } else
          if ( Art == 2 ) {
            ende = "abcp";
            bes = "ABC product lists (*.abcp)";
          } else
            if ( Art == 3 ) {
              ende = "dsvt";
              bes = "Product level tables (*.dsvt)";
            } else
              if ( Art == 4 ) {
                ende = "gzr";
                bes = "Integer sequences (*.gzr)";
              } else
                if ( Art == 5 ) {
                  ende = "kzr";
                  bes = "Floating point sequences (*.kzr)";
                } else
                  if ( Art == 6 ) {
                    ende = "spvs";
                    bes = "Forecast method lists (*.spvs)";
                  } else
                    if ( Art == 601 ) {
                      ende = "spvk";
                      bes = "Forecasts and Consumption (*.spvk)";
                    } else
                      if ( Art == 7 ) {
                        ende = "gbdn";
                        bes = "Total requirements data (*.gbdn)";
                      } else
                        if ( Art == 8 ) {
                          ende = "eoqd";
                          bes = "EOQ data (*.eoqd)";
                        } else
                          if ( Art == 9 ) {
                            ende = "lpdn";
                            bes = "Stochastic inventory data (*.lpdn)";
                          } else
                            if ( Art == 10 ) {
                              ende = "lbdn";
                              bes = "Lot calculation data (*.lbdn)";
                            } else
                              if ( Art == 11 ) {
                                ende = "potp";
                                bes = "POT product list (*.potp)";
                              } else
                                if ( Art == 12 ) {
                                  ende = "cpmd";
                                  bes = "CPM data (*.cpmd)";
                                } else
                                  if ( Art == 13 ) {
                                    ende = "mbf2";
                                    bes = "Scheduling: Flow Shop (2) (*.mbf2)";
                                  } else
                                    if ( Art == 14 ) {
                                      ende = "mbw2";
                                      bes = "Scheduling: Job Shop (2) (*.mbw2)";
                                    } else
                                      if ( Art == 15 ) {
                                        ende = "mbfn";
                                        bes = "Scheduling: Flow Shop (n) (*.mbfn)";
                                      } else
                                        if ( Art == 16 ) {
                                          ende = "krhd";
                                          bes = "Capacity planning data (*.krhd)";
                                        } else
                                          if ( Art == 17 ) {
                                            ende = "qsda";
                                            bes = "Quality assurance data (*.qsda)";
                                          } else
                                            if ( Art == 18 ) {
                                              ende = "simp";
                                              bes = "Master production schedule (*.simp)";
                                            } else
                                              if ( Art == 19 ) {
                                                ende = "dmpl";
                                                bes = "n-product lot sizing data (*.dmpl)";
                                              } else
                                                if ( Art == 20 ) {
                                                  ende = "gropt";
                                                  bes = "Graph appearance scheme (*.gropt)";
                                                }
      }
  }

  @Override
  public boolean accept( File file ) {
    boolean ok = false;
    // Directories are always accepted, whatever their name, so the chooser can keep browsing
    // folders under this filter.
    if ( file.isDirectory() ) {
      ok = true;
    } else {
      String nam = file.getName();
      // Takes the last dot, so "plan.backup.cpmd" yields "cpmd". i > 0 rejects names that start
      // with their only dot, such as ".cpmd". i < length - 1 rejects names ending in a dot, such
      // as "plan.".
      int i = nam.lastIndexOf( '.' );
      if ( ( i > 0 ) & ( i < nam.length() - 1 ) ) {
        // Lowercasing makes "Plan.CPMD" and "plan.cpmd" both match the cpmd kind.
        String end = nam.substring( i + 1 ).toLowerCase();
        // If the constructor found no entry for Art, ende is null and equals returns false, so no
        // ordinary file passes.
        if ( end.equals( ende ) )
          ok = true;
      }
    }
    return ok;
  }

  @Override
  public String getDescription() {
    // Returns whatever the constructor chose, which is null for an unrecognised Art.
    return bes;
  }

}
