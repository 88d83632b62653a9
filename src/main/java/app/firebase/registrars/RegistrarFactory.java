/*
 * One Firebase ComponentFactory class whose kind, fixed in the constructor, selects which static
 * method builds the component when the component runtime calls create. The container is passed
 * through unchanged, and whatever the selected method returns is returned as is. Kinds 0 to 10
 * each map to one method across the transport, executors, Firestore, installations, user-agent and
 * sessions registrars, and every other kind uses the second sessions method.
 */
package app.firebase.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    public final int kind;

    @Override
    public final Object create(ComponentContainer container) {
            int kind = this.kind;
                // Kinds 0 to 2 use TransportRegistrar, 3 to 6 use ExecutorsRegistrar, 7 uses
                // Firestore, 8 uses installations, 9 uses the user-agent publisher and 10 uses
                // sessions.
                switch (kind) {
                    case 0:{
                            return TransportRegistrar.BBB(container);
                        }
                    case 1:{
                            return TransportRegistrar.dBB86(container);
                        }
                    case 2:{
                            return TransportRegistrar.d88B8(container);
                        }
                    case 3:{
                            return ExecutorsRegistrar.BdB6(container);
                        }
                    case 4:{
                            return ExecutorsRegistrar.dBB88(container);
                        }
                    case 5:{
                            return ExecutorsRegistrar.d88B8(container);
                        }
                    case 6:{
                            return ExecutorsRegistrar.d88B6(container);
                        }
                    case 7:{
                            return FirestoreRegistrar.d88B8(container);
                        }
                    case 8:{
                            return FirebaseInstallationsRegistrar.d88B8(container);
                        }
                    case 9:{
                            return DefaultUserAgentPublisher.d88B8(container);
                        }
                    case 10:{
                            return FirebaseSessionsRegistrar.dBB86(container);
                        }
                    // Reached by 11 and by any other code, including negatives, so an unexpected
                    // kind still builds a sessions component instead of failing.
                    default:{
                            return FirebaseSessionsRegistrar.d88B8(container);
                        }
                }
        }

    public RegistrarFactory(int n) {
        this.kind = n;
    }
}
