/*
 * Runs the launch screen's behaviour unchanged under a second activity class.
 */
package lormevo.auggruit.flashorit.aversen.mainschiti.receutin

class SpitntaActivity : GriexiblActivity()
