// Stand-in for com.applovin.impl.communicator.CommunicatorMessageImpl of the AppLovin SDK (not served; a message of its internal messaging service): used only as a type here.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
