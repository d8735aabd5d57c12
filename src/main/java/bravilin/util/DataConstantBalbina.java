/*
 * Holds one static, mutable list of top categories shared process-wide.
 */
package bravilin.util;

import java.util.ArrayList;

import bravilin.model.DataLocalTopCat;

public class DataConstantBalbina {


    public static final ArrayList<DataLocalTopCat> topCategories = new ArrayList<>();

}
