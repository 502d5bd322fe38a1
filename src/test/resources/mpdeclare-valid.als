// Trace <Order(amount=150), Ship>; MP-Declare response: an Order with amount > 120 is followed by a Ship.
abstract sig Activity {}
one sig Order, Ship extends Activity {}
abstract sig Event { activity: one Activity, amount: one Int, next: lone Event }
one sig E1, E2 extends Event {}

fact { E1.next = E2 and no E2.next and E1.activity = Order and E1.amount = 150 and E2.activity = Ship }
fact { all e: Event | e.activity = Order and e.amount > 120 implies some f: e.^next | f.activity = Ship }
