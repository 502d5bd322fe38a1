// Stand-in for RapidMiner Studio's DoubleSparseArrayDataRow (host), not the real class.
package com.rapidminer.example.table;

public class DoubleSparseArrayDataRow extends DataRow {
}
