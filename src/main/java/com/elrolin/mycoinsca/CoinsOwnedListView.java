package com.elrolin.mycoinsca;

/**
 * Type of the ConfigFile field ctv, which nothing sets or reads.
 */
public class CoinsOwnedListView
{
}
