package com.selnera.ntm.chemistry;

import java.util.Arrays;
import java.util.List;

/**
 * Chemical industry handler — ordered processing chains.
 *
 * Each chain lists its steps in order, so the step after a given one can be looked up.
 */
public class ChemicalIndustryHandler {

    /**
     * Lists are fixed-size, and lookups use the first match. "resin" is also in POLYMER_CHAIN, so
     * which chain is passed decides what follows it.
     */
    public static final List<String> PETROCHEMICAL_CHAIN = Arrays.asList(
        "oil", "gas", "crude_oil", "refined_oil",
        "gasoline", "diesel", "kerosene", "jet_fuel",
        "naphtha", "ethylene", "propylene", "benzene", "toluene", "styrene",
        "polyethylene", "polypropylene", "polystyrene", "pvc", "polyester", "nylon",
        "resin", "glue", "paint", "detergent", "fertilizer"
    );

    public static final List<String> NUCLEAR_FUEL_CHAIN = Arrays.asList(
        "uranium_ore", "yellow_cake", "uranium_dioxide",
        "uranium_hexafluoride", "enriched_u235", "depleted_uranium",
        "fuel_rod", "spent_fuel", "plutonium",
        "reprocessed_fuel", "mixed_oxide",
        "thorium", "uranium_233"
    );

    public static final List<String> METAL_CHAIN = Arrays.asList(
        "ore", "crushed_ore", "concentrate",
        "smelter_output", "ingot", "alloy",
        "plate", "wire", "sheet",
        "powder", "sintered", "machined"
    );

    public static final List<String> POLYMER_CHAIN = Arrays.asList(
        "monomer", "dimer", "oligomer", "polymer",
        "resin", "composite", "reinforcement",
        "fibre", "mat", "laminate", "foam", "elastomer"
    );

    /** Returns the next step in the chain after `current`, or null at the end or if `current` is not in the chain. */
    public static String getNextStep(List<String> chain, String current) {
        // A null or unknown step gives -1, which the guard below turns into null.
        int idx = chain.indexOf(current);
        // Excluding the last index keeps idx + 1 in bounds. With METAL_CHAIN, "ingot" gives
        // "alloy", and "machined" gives null.
        if (idx < 0 || idx >= chain.size() - 1) return null;
        return chain.get(idx + 1);
    }

    /** Returns the next step index, or -1 if at the end or if `current` is not in the chain. */
    public static int nextInChain(List<String> chain, String current) {
        // Same bounds rule as getNextStep. With METAL_CHAIN, "ingot" (index 4) gives 5, and
        // "machined" (index 11) gives -1.
        int idx = chain.indexOf(current);
        if (idx < 0 || idx >= chain.size() - 1) return -1;
        return idx + 1;
    }
}
